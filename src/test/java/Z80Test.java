/*
 * JUnit tests that build a Z80 the way ReadPlay does, feed it hand-built snapshot bytes through
 * set, and read back the pixel array that the paint methods pass to a stub Graphics. They cover
 * SNA loading, painting and saving, small and rotated painting, .z80 loading, and a .z80 save and
 * reload.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class Z80Test {
	int[] rgb;
	Graphics g = new Graphics() {
		// Only the array reference is kept, so the tests index the whole buffer and ignore offset
		// and scan.
		public void drawRGB(int[] data, int offset, int scan, int x, int y, int width, int height, boolean alpha) {
			rgb = data;
		}
	};

	static Z80 zx() {
		// The ReadPlay is only a constructor argument, and startApp is never called.
		Z80 zx = new Z80(new ReadPlay());
		zx.zxspstart(true);
		return zx;
	}

	static void set(byte[] b, int at, int... v) {
		for (int k = 0; k < v.length; k++) {
			b[at + k] = (byte) v[k];
		}
	}

	@Test
	public void snaLoadsShowsAndSavesBack() {
		byte[] sna = new byte[27 + 0xC000];
		set(sna, 19, 4, 0, 0x22, 0, 0, 0x80, 1, 5, 0x80);
		set(sna, 27 + 0x1800, 0x4A);
		set(sna, 27 + 0x4000, 0x34, 0x12);
		Z80 zx = zx();
		zx.loadSNA(sna, sna.length);
		// PC comes from the two bytes at the stack pointer, so sp ends two higher than the header
		// value.
		assertEquals(0x1234, zx.pc);
		assertEquals(0x8002, zx.sp);
		zx.zxpaint(g);
		assertEquals(0xFF0000, rgb[0]);
		assertEquals(0x0000FF, rgb[1]);
		byte[] saved = new byte[sna.length];
		zx.saveSNA(saved, saved.length);
		// The saved file must match byte for byte, so saving puts PC back on the stack.
		assertArrayEquals(sna, saved);
	}

	@Test
	public void smallAndRotatedPixelsLand() {
		Z80 zx = zx();
		zx.mem[0x4200] = 0x08;
		zx.mem[0x5800] = 0x0A;
		zx.zxpaintsmall(g);
		assertEquals(0xEE0000, rgb[128 + 2]);
		zx.zxpaintrotate(g);
		assertEquals(0xEE0000, rgb[4 * 192 + 189]);
	}

	@Test
	public void z80Version1CompressedBlockLands() throws Exception {
		byte[] z = new byte[40];
		set(z, 6, 1);
		set(z, 12, 0x20);
		set(z, 30, 7, 0xED, 0xED, 3, 9, 8);
		Z80 zx = zx();
		zx.loadZ80(z, z.length);
		// The run ED ED 3 9 expands to three 9s between the literal 7 and 8.
		assertArrayEquals(new byte[] { 7, 9, 9, 9, 8 }, Arrays.copyOfRange(zx.mem, 0x4000, 0x4005));
	}

	@Test
	public void z80Version3PagesLandAnd128KIsRefused() throws Exception {
		int p = 89 + 0x4000;
		byte[] z = new byte[p + 7];
		set(z, 30, 54, 0, 0x34, 0x12, 3);
		set(z, 86, 0xFF, 0xFF, 8, 5);
		set(z, p, 4, 0, 5, 0xED, 0xED, 2, 6);
		Z80 zx = zx();
		zx.loadZ80(z, z.length);
		assertEquals(0x1234, zx.pc);
		assertEquals(5, zx.mem[0x4000]);
		// ED ED 2 6 gives two 6s, and the page's remaining bytes stay zero.
		assertArrayEquals(new byte[] { 6, 6, 0 }, Arrays.copyOfRange(zx.mem, 0xC000, 0xC003));
		// A header-length byte of 23 must make loadZ80 throw.
		z[30] = 23;
		try {
			zx.loadZ80(z, z.length);
			fail();
		} catch (Exception e) {
		}
	}

	@Test
	public void z80SavesAndLoadsBack() throws Exception {
		Z80 zx = zx();
		zx.af = 0x1234;
		zx.af_ = 0x5678;
		zx.r = 0xC5;
		zx.pc = 0x6000;
		zx.iff = 1;
		zx.mem[0xFFFF] = 7;
		byte[] z = new byte[30 + 0xC000], again = new byte[z.length];
		zx.saveZ80(z, z.length);
		zx = zx();
		zx.loadZ80(z, z.length);
		zx.saveZ80(again, again.length);
		// A second save must reproduce the first, so the set registers and the last memory byte
		// survive the round trip.
		assertArrayEquals(z, again);
	}
}
