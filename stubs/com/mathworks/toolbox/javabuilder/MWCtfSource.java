/*
 * Stand-in for the MATLAB Runtime's Java API, which needs the native runtime: the component's
 * functions run in GNU Octave instead.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * Where a component's functions (its archive) come from.
 */
public interface MWCtfSource
{
    /**
     * Returns the folder that holds the function file {@code name.m}, ready to run.
     * @param name Function name.
     * @param extractDir Folder the archive may be extracted into.
     * @exception MWException The function cannot be had.
     */
    File functionFolder(String name, File extractDir) throws MWException;
}
