package Location;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;

/**
 * The Tdoa class wraps MATLAB functions to allow invocation
 * from Java programs.
 */
public class Tdoa extends MWComponentInstance<Tdoa>
{
    /**
     * Set of all the instances of this class that have been
     * created and not yet disposed.  This collection
     * permits the automatic disposal of these instances
     * via the {@code disposeAllInstances()} method.
     */
    private static final java.util.Set<Disposable> sInstances
        = new java.util.HashSet<Disposable>();

    /**
     * Function signature information.
     */
    private static final MWFunctionSignature sChanSignature =
        new MWFunctionSignature(/* max outputs = */ 2, 
                                /* has varargout = */ false,
                                /* function name = */ "chan",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);

    /**
     * All three GA overloads share this signature, so changing it changes every GA entry point.
     */
    private static final MWFunctionSignature sGASignature =
        new MWFunctionSignature(/* max outputs = */ 2, 
                                /* has varargout = */ false,
                                /* function name = */ "GA",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);

    /**
     * taylor is the only function declared with up to 4 inputs; chan and GA take at most 2.
     */
    private static final MWFunctionSignature sTaylorSignature =
        new MWFunctionSignature(/* max outputs = */ 2, 
                                /* has varargout = */ false,
                                /* function name = */ "taylor",
                                /* max inputs = */ 4,
                                /* has varargin = */ false);

    /**
     * Internal constructor to construct an instance from a compatible
     * MWMCR instance, such as would be returned by
     * our factory class, {@code LocationMCRFactory}.
     */
    private Tdoa(MWMCR mcr) throws MWException
    {
        // Registration comes after super(mcr), so if that constructor throws, the set never holds
        // a half-built instance.
        super(mcr);
        // add this instance to the global set, atomically.
        synchronized(Tdoa.class) {
            // Every access to sInstances holds the Tdoa.class lock, because HashSet is not
            // thread-safe.
            sInstances.add(this);
        }
    }


    /**
     * Constructs a new instance of the Tdoa class.
     */
    public Tdoa() throws MWException
    {
        // Uses the factory defaults, so the archive comes through the class loader that loaded
        // LocationMCRFactory.
        this(LocationMCRFactory.newInstance());
    }
    
    /**
     * The same directory serves as both the extraction location and the archive source.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }
    
    
    /**
     * Constructs a new instance of the Tdoa class from the component
     * located in the given directory.
     * @param pathToComponent Path to component directory.
     */
    public Tdoa(String pathToComponent) throws MWException
    {
        this(LocationMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }
    
    /**
     * Constructs a new instance of the Tdoa class. Use this
     * constructor to specify the options required to instantiate this component.  The 
     * options will be specific to the instance of this component being created.
     * @param opts Options specific to the component.
     */
    public Tdoa(MWComponentOptions opts) throws MWException
    {
        // If opts has no archive source, the factory supplies its default class-loader source.
        this(LocationMCRFactory.newInstance(opts));
    }
    
    /** Frees native resources associated with this object */
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            synchronized(Tdoa.class) {
                sInstances.remove(this);
            }
        }
    }
  
    /**
     * Runs the component's main entry point with the signature of the
     * <code>chan</code> MATLAB function, passing the command-line arguments.
     */
    public static void main(String[] args) 
    {
        // Every failure, including failure to create the runtime, is printed and swallowed, so
        // main never throws.
        try {
            MWMCR mcr = LocationMCRFactory.newInstance();
            // The command-line strings are passed under the chan signature only; GA and taylor
            // cannot be reached from main.
            mcr.runMain( sChanSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
             
    /**
     * Disposes of all the native resources associated with
     * all the instances of this class that have been
     * created and not yet disposed, and clears the set of instances.
     */
    public static void disposeAllInstances()
    {
        // Holding Tdoa.class here does not block the nested lock taken in dispose(), because Java
        // monitors are reentrant for the same thread.
        synchronized(Tdoa.class) {
            // iterate over a copy, since dispose() removes the instance from the set
            for (Disposable d : new java.util.ArrayList<Disposable>(sInstances)) {
                d.dispose();
            }
            // Each dispose() already removes its own instance, so the set is normally empty by
            // now; clear() drops anything still left.
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>chan</code> MATLAB function where the lhs
     * arguments are passed as a list, and the rhs arguments are passed as a
     * list.  Use this interface if there are no varargin or
     * varargout arguments to <code>chan</code>.
     * @param lhs List in which to return outputs. Number of outputs (nargout) is
     * determined by allocated size of this List. Outputs are returned as
     * {@link java.lang.Object} arrays (cell arrays) and should be cast to desired
     * type.
     * @param rhs List containing inputs. Number of inputs (nargin) is determined
     * by allocated size of this List. Maximum number of inputs is 2.
     * Inputs may be numeric objects, cell arrays, or structs.
     * @exception MWException An error has occurred during the function call.
     */
    public  void chan(java.util.List lhs, java.util.List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sChanSignature);
    }

    /**
     * Provides the interface for calling the <code>chan</code> MATLAB function where the lhs
     * arguments are passed in an {@code Object[]}, and the rhs arguments are passed as a
     * {@code Object[]}.  Use this interface if there are no varargin or
     * varargout arguments to <code>chan</code>.
     * @param lhs Array in which to place outputs. Number of output arguments (nargout) is
     * the length of this array. Outputs are returned as
     * {@link java.lang.Object} arrays (cell arrays) and should be cast to desired
     * type.
     * @param rhs Array containing inputs. Number of input arguments (nargin) is the	 
     * length of this array. Maximum number of inputs is 2.
     * Inputs may be numeric objects, cell arrays, or structs.
     * @exception MWException An error has occurred during the function call.
     */
    public  void chan(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives fixed-size views backed by the arrays, so outputs written through
        // the lhs view land in lhs itself. A null array throws NullPointerException before the
        // call.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sChanSignature);
    }


    /**
     * Provides the standard interface for calling the <code>chan</code> MATLAB function with
     * up to 2 input arguments. 
     * Input arguments may be passed as Java primitives, or as subclasses of the {@link com.mathworks.toolbox.javabuilder.MWArray}
     * class.
     * @param nargout Number of output arguments to return.
     * @param rhs Array containing inputs. Number of input arguments (nargin) is the	 
     * length of this array. Maximum number of inputs is 2.
     * Inputs may be numeric objects, cell arrays, or structs.
     * @return Array of length nargout holding the outputs.
     * @exception MWException An error has occurred during the function call.
     */
    public  Object[] chan(int nargout, Object... rhs) throws MWException
    {
        // nargout fixes the array length: 0 requests no outputs, and a negative value throws
        // NegativeArraySizeException before anything runs.
        Object[] lhs = new Object[nargout];
        // The lhs view writes through, so the array returned below holds the outputs.
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sChanSignature), sChanSignature);
        return lhs;
    }
    /**
     * Provides the interface for calling the <code>GA</code> MATLAB function where the lhs
     * arguments are passed as a list, and the rhs arguments are passed as a
     * list.  Use this interface if there are no varargin or
     * varargout arguments to <code>GA</code>.
     * @param lhs List in which to return outputs. Number of outputs (nargout) is
     * determined by allocated size of this List. Outputs are returned as
     * {@link java.lang.Object} arrays (cell arrays) and should be cast to desired
     * type.
     * @param rhs List containing inputs. Number of inputs (nargin) is determined
     * by allocated size of this List. Maximum number of inputs is 2.
     * Inputs may be numeric objects, cell arrays, or structs.
     * @exception MWException An error has occurred during the function call.
     */
    public  void GA(java.util.List lhs, java.util.List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sGASignature);
    }

    /**
     * Provides the interface for calling the <code>GA</code> MATLAB function where the lhs
     * arguments are passed in an {@code Object[]}, and the rhs arguments are passed as a
     * {@code Object[]}.  Use this interface if there are no varargin or
     * varargout arguments to <code>GA</code>.
     * @param lhs Array in which to place outputs. Number of output arguments (nargout) is
     * the length of this array. Outputs are returned as
     * {@link java.lang.Object} arrays (cell arrays) and should be cast to desired
     * type.
     * @param rhs Array containing inputs. Number of input arguments (nargin) is the	 
     * length of this array. Maximum number of inputs is 2.
     * Inputs may be numeric objects, cell arrays, or structs.
     * @exception MWException An error has occurred during the function call.
     */
    public  void GA(Object[] lhs, Object[] rhs) throws MWException
    {
        // As in chan, outputs reach lhs through the backed Arrays.asList view.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sGASignature);
    }


    /**
     * Provides the standard interface for calling the <code>GA</code> MATLAB function with
     * up to 2 input arguments. 
     * Input arguments may be passed as Java primitives, or as subclasses of the {@link com.mathworks.toolbox.javabuilder.MWArray}
     * class.
     * @param nargout Number of output arguments to return.
     * @param rhs Array containing inputs. Number of input arguments (nargin) is the	 
     * length of this array. Maximum number of inputs is 2.
     * Inputs may be numeric objects, cell arrays, or structs.
     * @return Array of length nargout holding the outputs.
     * @exception MWException An error has occurred during the function call.
     */
    public  Object[] GA(int nargout, Object... rhs) throws MWException
    {
        Object[] lhs = new Object[nargout];
        // Same pattern as chan: the array length sets nargout and the view writes results into
        // lhs.
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sGASignature), sGASignature);
        return lhs;
    }
    /**
     * Provides the interface for calling the <code>taylor</code> MATLAB function where the lhs
     * arguments are passed as a list, and the rhs arguments are passed as a
     * list.  Use this interface if there are no varargin or
     * varargout arguments to <code>taylor</code>.
     * @param lhs List in which to return outputs. Number of outputs (nargout) is
     * determined by allocated size of this List. Outputs are returned as
     * {@link java.lang.Object} arrays (cell arrays) and should be cast to desired
     * type.
     * @param rhs List containing inputs. Number of inputs (nargin) is determined
     * by allocated size of this List. Maximum number of inputs is 4.
     * Inputs may be numeric objects, cell arrays, or structs.
     * @exception MWException An error has occurred during the function call.
     */
    public  void taylor(java.util.List lhs, java.util.List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sTaylorSignature);
    }

    /**
     * Provides the interface for calling the <code>taylor</code> MATLAB function where the lhs
     * arguments are passed in an {@code Object[]}, and the rhs arguments are passed as a
     * {@code Object[]}.  Use this interface if there are no varargin or
     * varargout arguments to <code>taylor</code>.
     * @param lhs Array in which to place outputs. Number of output arguments (nargout) is
     * the length of this array. Outputs are returned as
     * {@link java.lang.Object} arrays (cell arrays) and should be cast to desired
     * type.
     * @param rhs Array containing inputs. Number of input arguments (nargin) is the	 
     * length of this array. Maximum number of inputs is 4.
     * Inputs may be numeric objects, cell arrays, or structs.
     * @exception MWException An error has occurred during the function call.
     */
    public  void taylor(Object[] lhs, Object[] rhs) throws MWException
    {
        // As in chan, outputs reach lhs through the backed Arrays.asList view.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sTaylorSignature);
    }


    /**
     * Provides the standard interface for calling the <code>taylor</code> MATLAB function with
     * up to 4 input arguments. 
     * Input arguments may be passed as Java primitives, or as subclasses of the {@link com.mathworks.toolbox.javabuilder.MWArray}
     * class.
     * @param nargout Number of output arguments to return.
     * @param rhs Array containing inputs. Number of input arguments (nargin) is the	 
     * length of this array. Maximum number of inputs is 4.
     * Inputs may be numeric objects, cell arrays, or structs.
     * @return Array of length nargout holding the outputs.
     * @exception MWException An error has occurred during the function call.
     */
    public  Object[] taylor(int nargout, Object... rhs) throws MWException
    {
        Object[] lhs = new Object[nargout];
        // Same pattern as chan: the array length sets nargout and the view writes results into
        // lhs.
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sTaylorSignature), sTaylorSignature);
        return lhs;
    }

}
