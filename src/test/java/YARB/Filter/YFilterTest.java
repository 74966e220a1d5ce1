/*
 * Unit tests that run filters on an SNNS pattern file source reading data/small.pat, with YFSDummy
 * used where shapes and variable dimensions matter. The tests check the counts and values each
 * filter reports. Arithmetic settings are put straight into the package-visible fields, and one
 * test also sends them through the XML writer and reader before running. The run, inputs and
 * outputs helpers wire a filter and read one pattern back as arrays.
 */
package YARB.Filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import YARB.FileSources.YFSDummy;
import YARB.FileSources.YFSSNNSPatternFiles;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataProvider;
import YARB.XML.YXMLConfigurationReader;
import YARB.XML.YXMLConfigurationWriter;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The filters on data/small.pat, wired as YDefaultVisualContainer wires them. */
public class YFilterTest
{
    /**
     * Gives each test an empty folder that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder m_Folder = new TemporaryFolder();

    public static String data(String name)
    {
        // Resolves a file on the test classpath to a file system path. It is public because
        // YConfigurationFileTest uses it too.
        return YFilterTest.class.getResource("/data/" + name).getFile();
    }

    private static IDataFilter run(IDataFilter filter) throws Exception
    {
        YFSSNNSPatternFiles fs = new YFSSNNSPatternFiles();
        fs.setFileName(data("small.pat"));
        // Each call wires the filter to a fresh source, so the file is read again every time.
        filter.setPreviousProvider(fs);
        assertTrue(filter.ProcessData());
        return filter;
    }

    private static float[] inputs(IDataProvider dp, int pattern)
    {
        float[] v = new float[dp.numbOfInputUnits()];
        for (int k = 0; k < v.length; k++)
            v[k] = dp.getInputData(pattern, k);
        return v;
    }

    private static float[] outputs(IDataProvider dp, int pattern)
    {
        float[] v = new float[dp.numbOfOutputUnits()];
        for (int k = 0; k < v.length; k++)
            v[k] = dp.getOutputData(pattern, k);
        return v;
    }

    private static YDFArithmetic arithmetic(int operation, int operand, float constant) throws Exception
    {
        YDFArithmetic f = new YDFArithmetic();
        f.m_nOperation = operation;
        f.m_nOperand = operand;
        f.m_fConstantValue = constant;
        // run returns its argument, so the cast gives back the same filter.
        return (YDFArithmetic)run(f);
    }

    @Test
    public void one2OnePassesEverythingOn() throws Exception
    {
        IDataFilter f = run(new YDFOne2One());
        assertEquals(3, f.numbOfPatterns());
        // Pattern 1 of small.pat holds the inputs -3 0 3, and pattern 0 the outputs 0.5 -1.
        assertArrayEquals(new float[] {-3, 0, 3}, inputs(f, 1), 0f);
        assertArrayEquals(new float[] {0.5f, -1}, outputs(f, 0), 0f);

        YFSDummy dummy = new YFSDummy();
        f = new YDFOne2One();
        f.setPreviousProvider(dummy);
        f.ProcessData();
        assertEquals(25, f.numbOfInputUnits());
        assertEquals(2, f.numbOfVariableInputDimensions());
        assertEquals(3, f.numbOfVariableOutputDimensions());
        assertEquals(7, f.getMaxOutputDimesion(2));
        // Unit 34 is the last of the dummy's 35 output units; its value must pass through
        // unchanged.
        assertEquals(dummy.getOutputData(4, 34), f.getOutputData(4, 34), 0f);
    }

    @Test
    public void arithmeticOperationsWithConstant() throws Exception
    {
        // Pattern 0 has the inputs 1 2 6.
        assertArrayEquals(new float[] {1, 2, 6}, inputs(run(new YDFArithmetic()), 0), 0f);
        assertArrayEquals(new float[] {3, 4, 8}, inputs(arithmetic(1, 1, 2), 0), 0f);
        assertArrayEquals(new float[] {-1, 0, 4}, inputs(arithmetic(2, 1, 2), 0), 0f);
        assertArrayEquals(new float[] {2, 4, 12}, inputs(arithmetic(3, 1, 2), 0), 0f);
        // Divide by 2: 1/2=0.5, 2/2=1, 6/2=3.
        assertArrayEquals(new float[] {0.5f, 1, 3}, inputs(arithmetic(4, 1, 2), 0), 0f);
        // Power 2: 1², 2² and 6² give 1 4 36.
        assertArrayEquals(new float[] {1, 4, 36}, inputs(arithmetic(5, 1, 2), 0), 0f);
        assertEquals(3, arithmetic(5, 1, 2).numbOfPatterns());
    }

    @Test
    public void arithmeticOperandsOverTheSamePattern() throws Exception
    {
        // Subtract the operand: inputs 1 2 6 (average 3, max 6, min 1, sum 9), outputs 0.5 -1.
        IDataFilter avg = arithmetic(2, 2, 0);
        assertArrayEquals(new float[] {-2, -1, 3}, inputs(avg, 0), 0f);
        // The outputs 0.5 and -1 average -0.25, so subtracting gives 0.75 and -0.75. The operand
        // comes from the output units alone.
        assertArrayEquals(new float[] {0.75f, -0.75f}, outputs(avg, 0), 0f);
        assertArrayEquals(new float[] {-5, -4, 0}, inputs(arithmetic(2, 3, 0), 0), 0f);
        assertArrayEquals(new float[] {0, 1, 5}, inputs(arithmetic(2, 4, 0), 0), 0f);
        // Sum 9: 1-9=-8, 2-9=-7, 6-9=-3.
        assertArrayEquals(new float[] {-8, -7, -3}, inputs(arithmetic(2, 5, 0), 0), 0f);
        // Pattern 1 (-3 0 3) has its own maximum.
        assertArrayEquals(new float[] {-6, -3, 0}, inputs(arithmetic(2, 3, 0), 1), 0f);
    }

    @Test
    public void arithmeticSettingsSurviveSaveAndLoad() throws Exception
    {
        String path = new File(m_Folder.getRoot(), "arith.xml").getPath();
        YDFArithmetic saved = new YDFArithmetic();
        saved.setName("Filter 3 (Arith)");
        saved.m_nOperation = 4;
        saved.m_nOperand = 1;
        saved.m_fConstantValue = 2.5f;
        YXMLConfigurationWriter writer = new YXMLConfigurationWriter();
        writer.Open(path);
        writer.CreateNode("DataFilter");
        // Inside DataFilter this writes Title, Int 4, Int 1 and Float 2.5, in that order.
        saved.SaveConfiguration(writer);
        writer.CloseNode("DataFilter");
        writer.Close();

        YXMLConfigurationReader reader = new YXMLConfigurationReader();
        reader.Open(path);
        // Getters need an open node, so DataFilter is opened before loading.
        reader.OpenNode("DataFilter");
        YDFArithmetic loaded = new YDFArithmetic();
        loaded.LoadConfiguration(reader);
        assertEquals("Filter 3 (Arith)", loaded.getName());
        // 1/2.5=0.4, 2/2.5=0.8 and 6/2.5=2.4. The tolerance covers float rounding in the division.
        assertArrayEquals(new float[] {0.4f, 0.8f, 2.4f}, inputs(run(loaded), 0), 1e-6f);
    }

    @Test
    public void vectorConvertsTwoUnitsAndKeepsTheOthers() throws Exception
    {
        // Input side, x/y --> r/phi, on pattern 0 (inputs 1 2 6).
        float phi = (float)((Math.atan2(2, 1) + Math.PI) / (2 * Math.PI));
        // r is sqrt(1²+2²)=sqrt(5). The angle is shifted by π and divided by 2π, mapping it into
        // 0..1. The third input, 6, is kept.
        assertArrayEquals(new float[] {(float)Math.sqrt(5), phi, 6}, inputs(run(new YDFVector()), 0), 1e-6f);
        // Output side on the dummy source's 35 output units.
        YFSDummy dummy = new YFSDummy();
        YDFVector f = new YDFVector();
        // Operation 2 is the setting this test uses for the output side; the last output unit must
        // come through unchanged.
        f.m_nOperation = 2;
        f.setPreviousProvider(dummy);
        assertTrue(f.ProcessData());
        assertEquals(dummy.getOutputData(1, 34), f.getOutputData(1, 34), 0f);
    }

    @Test
    public void filterFailsWhenItsPreviousFilterFails() throws Exception
    {
        YDFAverage f = new YDFAverage();
        // This WTA filter has no previous provider, and its failure must reach the average
        // filter's result.
        f.setPreviousProvider(new YDFWTA());
        assertFalse(f.ProcessData());
    }

    @Test
    public void patternConcatenationMakesOnePattern() throws Exception
    {
        IDataFilter f = run(new YDFPatternConcatenation());
        assertEquals(1, f.numbOfPatterns());
        // Three patterns of 3 inputs give 9 units, pattern 0 first and pattern 2 (4 4 1) last. The
        // outputs likewise give 3×2=6 units.
        assertArrayEquals(new float[] {1, 2, 6, -3, 0, 3, 4, 4, 1}, inputs(f, 0), 0f);
        assertArrayEquals(new float[] {0.5f, -1, 2, 4, 1, 1}, outputs(f, 0), 0f);
    }
}
