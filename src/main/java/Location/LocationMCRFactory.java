package Location;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/*
 * LocationMCRFactory.java
 *
 * This class supports the Location package.
 * It should not be called directly from client programs.
 */

public class LocationMCRFactory
{
    /* Factory class; do not instantiate */
    private LocationMCRFactory() {}

    /* Component identifier of the Location package. */
    private static final String sComponentId;

    /* MATLAB component name. */
    private static final String sComponentName;

    /* Default component options. */
    private static final MWComponentOptions sDefaultComponentOptions;
    
    static
    {
        sComponentId = "Location_467D9700F612FF3E62E6CF001B0E1B1A";
        sComponentName = "Location";
        
        // Default options extract to the cache and take the component archive through the class
        // loader that loaded this factory class.
        sDefaultComponentOptions =
            new MWComponentOptions(
                MWCtfExtractLocation.EXTRACT_TO_CACHE,
                new MWCtfClassLoaderSource(LocationMCRFactory.class)
            );
    }
    
    /**
     * Create a new MCR instance and set options.
     * @param options Options used to set up dynamic paths and other start-up features.
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException
    {
        // A null options argument throws NullPointerException here. When no archive source is set,
        // the default source is set on a new options object built from the argument, so
        // setCtfSource is never called on the caller's object.
        if (null == options.getCtfSource()) {
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            options, LocationMCRFactory.class, sComponentName, 
            sComponentId,
            new int[]{9,0,1}
        );
    }
    
    /**
     * Create a new MCR instance with default options.
     */
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}
