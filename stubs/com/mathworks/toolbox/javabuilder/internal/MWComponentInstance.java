/*
 * Stand-in for the MATLAB Runtime's Java API, which needs the native runtime: the component's
 * functions run in GNU Octave instead.
 */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a component's Java class: it holds the runtime instance that runs the functions.
 * @param <T> The component's class.
 */
public abstract class MWComponentInstance<T> implements Disposable
{
    /** The runtime instance that runs the component's functions. */
    protected MWMCR fMCR;

    /**
     * @param mcr Runtime instance to run the functions in.
     */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /**
     * Disposes of the runtime instance; calls made after this are refused.
     */
    public void dispose()
    {
        fMCR.dispose();
    }
}
