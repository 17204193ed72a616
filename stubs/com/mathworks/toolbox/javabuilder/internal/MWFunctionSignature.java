/*
 * Stand-in for the MATLAB Runtime's Java API, which needs the native runtime: the component's
 * functions run in GNU Octave instead.
 */
package com.mathworks.toolbox.javabuilder.internal;

/**
 * The declaration of one of a component's functions.
 */
public class MWFunctionSignature
{
    /** Function name. */
    public final String name;

    /**
     * @param maxOutputs Most outputs the function declares.
     * @param hasVarargout Whether it takes varargout.
     * @param name Function name.
     * @param maxInputs Most inputs the function declares.
     * @param hasVarargin Whether it takes varargin.
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name,
                               int maxInputs, boolean hasVarargin)
    {
        this.name = name;
    }
}
