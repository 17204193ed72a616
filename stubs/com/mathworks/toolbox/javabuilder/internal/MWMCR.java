/*
 * Stand-in for the MATLAB Runtime's Java API, which needs the native runtime: the component's
 * functions run in GNU Octave instead.
 */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

/**
 * A runtime instance: it runs a component's functions, each call in a new {@code octave-cli}.
 */
public class MWMCR
{
    /* Octave prints this after the function's own output, then the outputs or the error. */
    private static final String MARK = "<<MWMCR>>";

    private final MWCtfSource fSource;
    private final File fExtractDir;
    private volatile boolean fDisposed;

    private MWMCR(MWCtfSource source, File extractDir)
    {
        fSource = source;
        fExtractDir = extractDir;
    }

    /**
     * Creates a runtime instance for a component.
     * @param options Where the archive comes from and where it is extracted.
     * @param componentClass The component's factory class.
     * @param componentName Component name.
     * @param componentId Component id, which names the cache folder.
     * @param version Runtime version the component was built for.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
    {
        return new MWMCR(options.getCtfSource(),
                         options.getExtractLocation().directory(componentId));
    }

    /**
     * Runs {@code [o1, ..., on] = name(i1, ..., im)}, where n is the size of lhs and m that of rhs,
     * and sets element k of lhs to output k as a {@code double[][]}.
     * @exception MWException The function's error, or the runtime's.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        String[] lines = run(signature.name, lhs.size(), rhs).trim().split("\n");
        for (int k = 0; k < lhs.size(); k++) {
            String[] words = lines[k].trim().split(" +");
            double[][] value =
                new double[Integer.parseInt(words[0])][Integer.parseInt(words[1])];
            for (int i = 0, w = 2; i < value.length; i++) {
                for (int j = 0; j < value[i].length; j++) {
                    value[i][j] = Double.parseDouble(words[w++].replace("Inf", "Infinity"));
                }
            }
            lhs.set(k, value);
        }
    }

    /**
     * Returns the inputs as a List.
     */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function with the words as text and no outputs; what it prints goes to
     * {@code System.out}.
     * @exception MWException The function's error, or the runtime's.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        run(signature.name, 0, Arrays.asList((Object[]) args));
    }

    /**
     * Ends this instance: calls made after this are refused.
     */
    public void dispose()
    {
        fDisposed = true;
    }

    /*
     * Runs the function in octave-cli and prints its output. Returns a line for each output:
     * rows, columns, then the values row by row.
     */
    private String run(String name, int nargout, List<?> rhs) throws MWException
    {
        if (fDisposed) {
            throw new MWException("This runtime instance has been disposed");
        }
        StringJoiner outs = new StringJoiner(", ", "[", "] = ");
        StringBuilder print = new StringBuilder();
        for (int k = 1; k <= nargout; k++) {
            outs.add("o" + k);
            print.append(String.format("printf('%%d %%d', size(o%1$d, 1), size(o%1$d, 2));"
                + " printf(' %%.17g', double(o%1$d).'); printf('\\n');\n", k));
        }
        StringJoiner ins = new StringJoiner(", ", "(", ")");
        for (Object value : rhs) {
            ins.add(toOctave(value));
        }
        File folder = fSource.functionFolder(name, fExtractDir);
        String script = "addpath(" + toOctave(folder.getAbsolutePath()) + ");\ntry\n"
            + (nargout > 0 ? outs : "") + name + ins + ";\nprintf('" + MARK + "\\n');\n" + print
            + "catch err\nprintf('" + MARK + "%s', err.message);\nexit(1);\nend\n";
        try {
            Process octave = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--no-history")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            try (OutputStream in = octave.getOutputStream()) {
                in.write(script.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            InputStream out = octave.getInputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = out.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            String text = buffer.toString("UTF-8");
            int mark = text.indexOf(MARK);
            System.out.print(mark < 0 ? text : text.substring(0, mark));
            System.out.flush();
            int code = octave.waitFor();
            if (mark < 0) {
                throw new MWException("octave-cli ended with code " + code);
            }
            String rest = text.substring(mark + MARK.length());
            if (code != 0) {
                throw new MWException(rest);
            }
            return rest;
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
    }

    /* Writes a value as an Octave expression. */
    private static String toOctave(Object value) throws MWException
    {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value instanceof Number) {
            return Double.toString(((Number) value).doubleValue()).replace("Infinity", "Inf");
        }
        if (value == null || !value.getClass().isArray()) {
            throw new MWException("Cannot pass " + value + " to a function");
        }
        boolean matrix = value.getClass().getComponentType().isArray();
        StringJoiner items = new StringJoiner(matrix ? "; " : " ", "[", "]");
        for (int i = 0; i < Array.getLength(value); i++) {
            items.add(toOctave(Array.get(value, i)));
        }
        return items.toString();
    }
}
