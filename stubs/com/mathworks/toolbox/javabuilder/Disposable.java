/*
 * Stand-in for the MATLAB Runtime's Java API, which needs the native runtime: the component's
 * functions run in GNU Octave instead.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds resources until it is disposed.
 */
public interface Disposable
{
    /**
     * Frees the resources this object holds.
     */
    void dispose();
}
