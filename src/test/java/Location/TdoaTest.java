/*
 * Checks that the Tdoa component recovers a known source position from exact range differences,
 * across its calling forms: an output count, a caller-supplied output array, lists, and main's
 * printed text. The tests also cover constructor options and disposal. ranges builds the inputs
 * for a chosen source, and value reads a scalar result. Each test disposes its instance after its
 * calls.
 */
package Location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Runs the component's functions through Tdoa, in Octave.
 */
public class TdoaTest
{
    /**
     * Four stations at the corners of a 100 by 100 square; station 0 is the reference, so ranges
     * yields three differences for it.
     */
    private static final double[][] SQUARE = {{0, 0}, {100, 0}, {0, 100}, {100, 100}};

    /** Exact range differences at the stations for a source at (x, y). */
    private static double[] ranges(double[][] bs, double x, double y)
    {
        double[] r = new double[bs.length - 1];
        for (int i = 1; i < bs.length; i++) {
            // Difference k is the distance to station k+1 minus the distance to station 0; for
            // SQUARE and a source at (30, 40), station 1 gives hypot(70, 40) - 50, about 80.62 -
            // 50 = 30.62.
            r[i - 1] = Math.hypot(x - bs[i][0], y - bs[i][1]) - Math.hypot(x - bs[0][0], y - bs[0][1]);
        }
        return r;
    }

    private static double value(Object output)
    {
        // Each output comes back as a double[][], and a scalar is 1 by 1, so [0][0] is its value.
        return ((double[][]) output)[0][0];
    }

    @Test
    public void chanLocatesTheSource() throws MWException
    {
        Tdoa tdoa = new Tdoa();
        double[][] bs = {{0, 0}, {100, 0}, {0, 100}, {100, 100}, {50, -30}};
        // Five stations give four differences; the leading 2 asks for both coordinates.
        Object[] xy = tdoa.chan(2, bs, ranges(bs, -20, 75));
        tdoa.dispose();
        assertEquals(-20, value(xy[0]), 1e-6);
        assertEquals(75, value(xy[1]), 1e-6);
    }

    @Test
    public void chanRefusesRangesOfTheWrongLength() throws MWException
    {
        Tdoa tdoa = new Tdoa();
        // Two values where SQUARE needs three (one per station after the reference), so the
        // function's own error message must reach the MWException.
        MWException e = assertThrows(MWException.class, () -> tdoa.chan(2, SQUARE, new double[]{1, 2}));
        tdoa.dispose();
        assertTrue(e.getMessage(), e.getMessage().contains("R must hold 3 range differences"));
    }

    @Test
    public void mainPrintsThePositionChanFinds()
    {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Tdoa.main(new String[]{"[0 0;100 0;0 100;100 100]",
                                   Arrays.toString(ranges(SQUARE, 30, 40))});
        } finally {
            // Restored in finally so later tests still print to the real console if main throws.
            System.setOut(console);
        }
        assertEquals("X = 30\nY = 40\n", printed.toString());
    }

    @Test
    public void gaLandsNearTheSource() throws MWException
    {
        Tdoa tdoa = new Tdoa();
        Object[] xy = new Object[2];
        tdoa.GA(xy, new Object[]{SQUARE, ranges(SQUARE, 70, 15)});
        tdoa.dispose();
        // A tolerance of one unit, not 1e-6, since GA is only expected to land near the source.
        assertEquals(70, value(xy[0]), 1);
        assertEquals(15, value(xy[1]), 1);
    }

    @Test
    public void taylorIteratesToTheSourceAndNeedsAStart() throws MWException
    {
        Tdoa tdoa = new Tdoa();
        List<Object> xy = Arrays.asList(new Object[2]);
        double[] r = ranges(SQUARE, 30, 40);
        // Four inputs succeed while the three-input call below fails with "not enough input
        // arguments".
        tdoa.taylor(xy, Arrays.asList(SQUARE, r, 35, 36));
        assertEquals(30, value(xy.get(0)), 1e-6);
        assertEquals(40, value(xy.get(1)), 1e-6);
        MWException e = assertThrows(MWException.class, () -> tdoa.taylor(2, SQUARE, r));
        tdoa.dispose();
        assertTrue(e.getMessage(), e.getMessage().contains("not enough input arguments"));
    }

    @Test
    public void runsFunctionsFromAFolder() throws MWException
    {
        Tdoa tdoa = new Tdoa("src/main/resources/Location");
        Object[] xy = tdoa.chan(2, SQUARE, ranges(SQUARE, 30, 40));
        tdoa.dispose();
        assertEquals(30, value(xy[0]), 1e-6);
        assertEquals(40, value(xy[1]), 1e-6);
    }

    @Test
    public void optionsWithoutASourceTakeTheDefaultAndStayUnchanged() throws MWException
    {
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
        Tdoa tdoa = new Tdoa(options);
        Object[] xy = tdoa.chan(1, SQUARE, ranges(SQUARE, 30, 40));
        tdoa.dispose();
        assertEquals(30, value(xy[0]), 1e-6);
        // The options keep a null source, so the constructor does not write its default back into
        // the caller's object.
        assertNull(options.getCtfSource());
    }

    @Test
    public void disposeAllInstancesLeavesInstancesThatRefuseCalls() throws MWException
    {
        Tdoa first = new Tdoa();
        Tdoa second = new Tdoa();
        // Neither instance is disposed directly, yet calls on both must now throw.
        Tdoa.disposeAllInstances();
        assertThrows(MWException.class, () -> first.chan(2, SQUARE, ranges(SQUARE, 30, 40)));
        assertThrows(MWException.class, () -> second.GA(2, SQUARE, ranges(SQUARE, 30, 40)));
    }
}
