/*
 * Stand-in for the MATLAB Runtime's Java API, which needs the native runtime: the component's
 * functions run in GNU Octave instead.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * Options for creating a component's runtime instance: where its archive comes from and where it
 * is extracted.
 */
public class MWComponentOptions
{
    private final MWCtfExtractLocation fExtractLocation;
    private MWCtfSource fCtfSource;

    /**
     * @param extractLocation Folder the archive is extracted into.
     * @param ctfSource Where the archive comes from; null lets the component choose.
     */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /**
     * Copies the given options.
     */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /**
     * Returns where the archive is extracted.
     */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }

    /**
     * Returns where the archive comes from, or null.
     */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /**
     * Sets where the archive comes from.
     */
    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }
}
