package Location;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Interface to the remote component.
 */
public interface TdoaRemote extends Poolable
{
    /**
     * Frees server resources associated with this object.
     */
    public void dispose() throws RemoteException;
                  
    /**
     * Provides the standard interface for calling the {@code chan} MATLAB function with 
     * up to 2 input arguments.
     * <p>Input arguments may be passed as subclasses of the
     * {@link com.mathworks.toolbox.javabuilder.MWArray} class, or as arrays of any
     * supported Java type.  Arguments passed as Java types are converted to MATLAB
     * arrays according to default conversion rules.</p>
     * @param nargout Number of return values desired.
     * @param rhs Array containing up to 2 inputs.
     * @return Array containing nargout outputs.
     */
    public Object[] chan(int nargout, Object ... rhs) throws RemoteException;
                
    /**
     * Provides the standard interface for calling the {@code GA} MATLAB function with 
     * up to 2 input arguments.
     * <p>Input arguments may be passed as subclasses of the
     * {@link com.mathworks.toolbox.javabuilder.MWArray} class, or as arrays of any
     * supported Java type.  Arguments passed as Java types are converted to MATLAB
     * arrays according to default conversion rules.</p>
     * @param nargout Number of return values desired.
     * @param rhs Array containing up to 2 inputs.
     * @return Array containing nargout outputs.
     */
    public Object[] GA(int nargout, Object ... rhs) throws RemoteException;
                
    /**
     * Provides the standard interface for calling the {@code taylor} MATLAB function with 
     * up to 4 input arguments.
     * <p>Input arguments may be passed as subclasses of the
     * {@link com.mathworks.toolbox.javabuilder.MWArray} class, or as arrays of any
     * supported Java type.  Arguments passed as Java types are converted to MATLAB
     * arrays according to default conversion rules.</p>
     * @param nargout Number of return values desired.
     * @param rhs Array containing up to 4 inputs.
     * @return Array containing nargout outputs.
     */
    public Object[] taylor(int nargout, Object ... rhs) throws RemoteException;
                
}
