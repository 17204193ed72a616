/*
 * Stand-in for the MATLAB Runtime's Java API, which needs the native runtime: the component's
 * functions run in GNU Octave instead.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * An archive whose functions are the {@code .m} files in a directory.
 */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fDir;

    /**
     * @param dir Directory holding the function files.
     */
    public MWCtfDirectorySource(String dir)
    {
        fDir = dir;
    }

    /**
     * Returns the directory itself.
     */
    public File functionFolder(String name, File extractDir)
    {
        return new File(fDir);
    }
}
