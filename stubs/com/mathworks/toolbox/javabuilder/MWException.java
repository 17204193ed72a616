/*
 * Stand-in for the MATLAB Runtime's Java API, which needs the native runtime: the component's
 * functions run in GNU Octave instead.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * An error raised by the runtime or by a component's function.
 */
public class MWException extends Exception
{
    /**
     * @param message What went wrong, such as the function's own error message.
     */
    public MWException(String message)
    {
        super(message);
    }
}
