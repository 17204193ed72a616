/*
 * Stand-in for the MATLAB Runtime's Java API, which needs the native runtime: the component's
 * functions run in GNU Octave instead.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder a component's archive is extracted into.
 */
public class MWCtfExtractLocation
{
    /**
     * Extracts into a folder under {@code java.io.tmpdir} named by the component id.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fDir;

    /**
     * @param dir Folder to extract into.
     */
    public MWCtfExtractLocation(String dir)
    {
        fDir = dir;
    }

    /**
     * Returns the folder to extract into for the component with the given id.
     */
    public File directory(String componentId)
    {
        return fDir == null ? new File(System.getProperty("java.io.tmpdir"), componentId)
                            : new File(fDir);
    }
}
