/*
 * Runs GL filters and shader programs under Robolectric with GLES20 swapped for a shadow that
 * writes each GL call it handles as a line of text, then checks those lines. The shadow gives out
 * texture ids 1, 2, 3 and so on, and gives each uniform lookup a location equal to the number of
 * names looked up so far, so each uniform write is printed under the name it was looked up by.
 * reset empties both lists and the texture counter before each test, so ids in every test start at
 * 1. assertInOrder checks that the expected lines appear as a subsequence: other calls may fall
 * between them.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** GL filters and programs: the values, textures and shader text they hand to GL, in order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlFiltersTest.RecordingGl.class)
public class GlFiltersTest {
    /** The host has no GPU: records the GL calls, naming each uniform by the name it was looked up under. */
    @Implements(GLES20.class)
    public static class RecordingGl {
        /**
         * One line per handled GL call, in call order; the static list is shared across tests,
         * which is why reset clears it.
         */
        static final List<String> calls = new ArrayList<>();

        /**
         * Uniform names in lookup order; location n maps back to names.get(n - 1).
         */
        static final List<String> names = new ArrayList<>();

        /**
         * Last texture id given out; at 0 the next id is 1, matching GL's rule that 0 names no
         * texture.
         */
        static int textures;

        @Implementation
        protected static void glGenTextures(int n, int[] ids, int offset) {
            for (int i = 0; i < n; i++) {
                // Ids only rise within a test, so a test can predict them: the first texture
                // generated is 1, the next 2.
                ids[offset + i] = ++textures;
            }
        }

        @Implementation
        protected static void glShaderSource(int shader, String source) {
            calls.add("source " + source);
        }

        @Implementation
        protected static int glGetUniformLocation(int program, String name) {
            names.add(name);
            // Locations are 1-based; looking up the same name twice gives two locations, both
            // printing that name.
            return names.size();
        }

        @Implementation
        protected static void glUniform1f(int location, float x) {
            // Subtracting 1 undoes the 1-based location handed out by glGetUniformLocation.
            calls.add(names.get(location - 1) + "=" + x);
        }

        @Implementation
        protected static void glUniform2f(int location, float x, float y) {
            calls.add(names.get(location - 1) + "=" + x + "," + y);
        }

        @Implementation
        protected static void glUniform1i(int location, int x) {
            calls.add(names.get(location - 1) + "=" + x);
        }

        @Implementation
        protected static void glActiveTexture(int unit) {
            // Prints the unit as an index, so GL_TEXTURE1 becomes "unit 1".
            calls.add("unit " + (unit - GLES20.GL_TEXTURE0));
        }

        @Implementation
        protected static void glBindTexture(int target, int texture) {
            calls.add("bind " + texture);
        }

        @Implementation
        protected static void glTexImage2D(int target, int level, int internal, int w, int h, int border, int format,
            int type, Buffer pixels) {
            calls.add("upload " + w + "x" + h);
        }

        @Implementation
        protected static void glTexSubImage2D(int target, int level, int x, int y, int w, int h, int format, int type,
            Buffer pixels) {
            calls.add("update " + w + "x" + h);
        }

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            calls.add("draw " + count);
        }

        @Implementation
        protected static void glDeleteTextures(int n, int[] ids, int offset) {
            // Only the n ids from offset are printed, e.g. one id 1 gives "delete [1]".
            calls.add("delete " + Arrays.toString(Arrays.copyOfRange(ids, offset, offset + n)));
        }
    }

    @Before
    public void reset() {
        RecordingGl.calls.clear();
        RecordingGl.names.clear();
        RecordingGl.textures = 0;
    }

    /** Asserts that the calls hold these, in this order. */
    private static void assertInOrder(String... expected) {
        // Index in calls where the search for the next expected line starts.
        int from = 0;
        for (String call : expected) {
            // Searching from just past the previous match makes the order count while allowing
            // other calls in between.
            int at = RecordingGl.calls.subList(from, RecordingGl.calls.size()).indexOf(call);
            assertTrue(call + " in order in " + RecordingGl.calls, at >= 0);
            // at is relative to the sublist; e.g. calls [a, x, b] and expected a, b: a is found at
            // 0 so from becomes 1, then b is at 1 in the sublist so from becomes 3.
            from += at + 1;
        }
    }

    @Test
    public void colourFiltersClampTheirValueAndDrawOverTheFramebuffer() {
        BrightnessFilter brightness = new BrightnessFilter(7);
        brightness.setBrightness(3f);
        // The test expects a first argument of 0 to record no GL call at all.
        brightness.drawFrame(0, 4, 7);
        assertTrue(RecordingGl.calls.isEmpty());
        brightness.drawFrame(4, 4, 7);
        // Set to 3, the brightness reaches the shader as 0.25; the frame's texture is id 1, bound
        // on unit 0, then unbound with bind 0 and deleted after the draw.
        assertInOrder("unit 0", "bind 1", "brightness=0.25", "draw 4", "bind 0", "delete [1]");

        ColorFadeFilter fade = new ColorFadeFilter(7);
        fade.setFade(1.5f);
        fade.renderFrame(4, 4, 7);
        // The texture counter is not reset inside a test, so this filter's frame texture is 2; a
        // fade of 1.5 arrives as 1.0.
        assertInOrder("bind 2", "intensity=1.0", "draw 4", "delete [2]");

        ColorSaturationFilter saturation = new ColorSaturationFilter(7);
        saturation.setSaturation(-0.5f);
        saturation.renderFrame(4, 4, 7);
        // A saturation of -0.5 arrives as inputLevel 0.55; the frame texture is now 3.
        assertInOrder("bind 3", "inputLevel=0.55", "draw 4", "delete [3]");
    }

    @Test
    public void hueFilterLooksUpThroughBothImagesOfItsAssets() {
        HueFilter hue = new HueFilter(RuntimeEnvironment.getApplication(), 5);
        hue.setHue(5f);
        // A hue of 5 arrives as hueAdjust 0.5; each extra image's sampler is set to the unit it
        // was bound on.
        hue.drawFrame(4, 4, 5);
        // Texture 1 is the frame; 2 and 3 are shader/huemax.jpg and shader/huemin.jpg.
        assertInOrder("unit 0", "bind 1", "unit 1", "bind 2", "inputTexture2=1", "unit 2", "bind 3", "inputTexture3=2",
            "hueAdjust=0.5", "draw 4", "delete [1]");
    }

    @Test
    public void blendFilterPutsItsModesBeforeTheShaderAndKeepsItsLayerTexture() {
        LayerProperties layer = new LayerProperties();
        layer.setBlendMode("blendMultiply");
        layer.setFillMode("leftdown");
        layer.width = 2;
        layer.height = 2;
        layer.scale = 100;
        layer.alpha = 200;
        layer.setPixelBuffer(ByteBuffer.allocateDirect(16));
        BlendFilter blend = new BlendFilter(3, layer, "vs", "fs");
        // Texture 1 goes to the layer and 2 to the frame, since the layer texture is generated
        // first.
        blend.draw(4, 4, 0, 3);
        // The vertex source passes unchanged; the blend and fill modes become two #define lines
        // put before the fragment source.
        assertInOrder("source vs", "source #define BLEND blendMultiply\n#define BLEND_ALIGN sucaiAlignLefttDown\nfs");
        assertInOrder("upload 2x2", "uSize=200.0,100.0", "uTextureSize=2.0,2.0", "uRatio=100.0", "unit 0", "bind 2",
            "uBaseTexture=0", "unit 1", "bind 1", "uBlendTexture=1", "draw 4", "delete [2]");
        // The second draw updates the layer texture already made instead of uploading it again;
        // the new frame texture is 3.
        blend.draw(4, 4, 0, 3);
        assertInOrder("update 2x2", "bind 1", "uBlendTexture=1", "draw 4", "delete [3]");
        blend.release();
        // release deletes the layer texture 1 kept across both draws, as the last recorded call.
        assertEquals("delete [1]", RecordingGl.calls.get(RecordingGl.calls.size() - 1));
    }

    @Test
    public void programsSetEachValueOnTheUniformOfItsName() {
        TemperatureFilter temperature = new TemperatureFilter();
        temperature.use();
        temperature.setParams(5000f, 0.8f, 0.3f);
        SharpenFilter sharpen = new SharpenFilter();
        sharpen.use();
        sharpen.setOffsetsAndSharpness(1.5f, 0.01f, 0.02f);
        GrainShaderProgram grain = new GrainShaderProgram();
        grain.use();
        grain.setGrainPower(2f);
        grain.setGrainSizeAndLuma(3f, 0.5f);
        grain.setResolution(1920, 1080);
        BrightenShaderProgram brighten = new BrightenShaderProgram();
        brighten.use();
        brighten.setIntensity(1f);
        // Each value must show up under the uniform name it belongs to, in the order the setters
        // were called.
        assertInOrder("temperature=5000.0", "strength=0.8", "luminancePreservationFactor=0.3", "sharpness=1.5",
            "dx=0.01", "dy=0.02", "grain_power=2.0", "grain_size=3.0", "grain_luma=0.5", "resolutionx=1920.0",
            "resolutiony=1080.0", "intensity=1.0");
    }
}
