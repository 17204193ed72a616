/*
 * Stand-in for the MATLAB Runtime's Java API, which needs the native runtime: the component's
 * functions run in GNU Octave instead.
 */
package com.mathworks.toolbox.javabuilder.pooling;

/**
 * A component interface that can be served to remote (RMI) callers.
 */
public interface Poolable extends java.rmi.Remote
{
}
