/*
 * Stand-in for the MATLAB Runtime's Java API, which needs the native runtime: the component's
 * functions run in GNU Octave instead.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * An archive whose functions are class-path resources beside a class, such as
 * {@code Location/chan.m} beside {@code Location.LocationMCRFactory}.
 */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    /**
     * @param cls Class whose package holds the function files.
     */
    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    /**
     * Copies {@code name.m} into the extract folder and returns that folder.
     */
    public File functionFolder(String name, File extractDir) throws MWException
    {
        try (InputStream in = fClass.getResourceAsStream(name + ".m")) {
            if (in == null) {
                throw new MWException("The component has no function " + name);
            }
            extractDir.mkdirs();
            Files.copy(in, new File(extractDir, name + ".m").toPath(),
                       StandardCopyOption.REPLACE_EXISTING);
            return extractDir;
        } catch (IOException e) {
            throw new MWException("Cannot extract " + name + ": " + e);
        }
    }
}
