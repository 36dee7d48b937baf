/*
 * Holds ZX Spectrum Z80 registers and memory, moves them in and out of the SNA and Z80 snapshot
 * formats, and draws the screen area through MIDP Graphics.drawRGB. zxspstart must run first,
 * since it allocates mem, which the loaders, savers and painters all use. Snapshot RAM always sits
 * at mem[0x4000..0xFFFF]; zxpixels reads the bitmap at 0x4000 and attributes at 0x5800 from there.
 */
import javax.microedition.lcdui.Graphics;

public class Z80 {
	ReadPlay rp = null;

	private int tempValue;
	private int tmpValue;
	private int newBorder = 7;
	private int tMark;
	private int tmValue;
	// page addresses in RAM array RAM
	static final int[] zxpage = { 0x10000, 0x14000, 0x8000, 0x18000, 0x1C000, 0x4000, 0x20000, 0x24000 };
	static final int romstart = 0x10000;
	static final int rompage = 0x4000;
	static final int rombuf1 = romstart + rompage;
	static final int rombuf2 = 0x0;
	static final int rom48size = 0x20040;
	static final int rom128size = 0x30000;
	static final int rom48 = (0xA << 14);
	static final int rom128 = (0xB << 14);
	static final int rombank = 0xC000;
	byte pport = 0;
	byte trdos = 0;
	public int[] keylines = new int[8];

	/**
	 * The first eight entries are normal colours at level 0xEE and the last eight are bright at
	 * 0xFF, so an index is colour plus 8 when bright.
	 */
	public int[] colors = { 0x000000, 0x0000EE, 0xEE0000, 0xEE00EE, 0x00EE00, 0x00EEEE, 0xEEEE00, 0xEEEEEE, 0x000000,
			0x0000FF, 0xFF0000, 0xFF00FF, 0x00FF00, 0x00FFFF, 0xFFFF00, 0xFFFFFF };

	public byte[] tape = null;
	public int[] tapeidx = null;
	private int tapecur = 0;
	private int tapeptr = 0;

	boolean autostart = true;
	boolean startape = false;

	public int zxfilesize = 0;

	public int tstatesPerInterrupt;

	byte[] mem;
	byte[] zx;

	int af, bc, de, hl, af_, bc_, de_, hl_, ix, iy, sp, pc, i, r, im, iff;
	/**
	 * One buffer reused by every zxpixels call; a step of 2 rewrites only its first 128*96
	 * entries.
	 */
	int[] screen = new int[256 * 192];

	public Z80(ReadPlay rp) {
		this.rp = rp;
		// For example, an mhz of 35 gives 350000.
		tstatesPerInterrupt = rp.mhz * 10000;
	}

	public void resetKeyboard() {
	}

	/**
	 * Reads a little-endian 16-bit value; bytes 0x34, 0x12 give 0x1234, and the masks stop sign
	 * extension.
	 */
	static int word(byte[] b, int at) {
		return b[at] & 0xFF | (b[at + 1] & 0xFF) << 8;
	}

	/**
	 * Stores the low byte then the high byte; bits above 16 are dropped by the casts.
	 */
	static void put(byte[] b, int at, int w) {
		b[at] = (byte) w;
		b[at + 1] = (byte) (w >> 8);
	}

	/**
	 * The 27-byte header is followed by 48K of RAM, so rom needs at least 27 + 0xC000 bytes.
	 */
	public void loadSNA(byte[] rom, int len) {
		i = rom[0] & 0xFF;
		hl_ = word(rom, 1);
		de_ = word(rom, 3);
		bc_ = word(rom, 5);
		af_ = word(rom, 7);
		hl = word(rom, 9);
		de = word(rom, 11);
		bc = word(rom, 13);
		iy = word(rom, 15);
		ix = word(rom, 17);
		// Bit 2 of byte 19 holds the interrupt enable state.
		iff = rom[19] >> 2 & 1;
		r = rom[20] & 0xFF;
		af = word(rom, 21);
		sp = word(rom, 23);
		im = rom[25] & 3;
		newBorder = rom[26] & 7;
		System.arraycopy(rom, 27, mem, 0x4000, 0xC000);
		// SNA keeps PC on the stack, so it is popped here; sp 0xFFFE wraps to 0x0000.
		pc = word(mem, sp);
		sp = sp + 2 & 0xFFFF;
	}

	public void saveSNA(byte[] saves, int len) {
		saves[0] = (byte) i;
		put(saves, 1, hl_);
		put(saves, 3, de_);
		put(saves, 5, bc_);
		put(saves, 7, af_);
		put(saves, 9, hl);
		put(saves, 11, de);
		put(saves, 13, bc);
		put(saves, 15, iy);
		put(saves, 17, ix);
		saves[19] = (byte) (iff << 2);
		saves[20] = (byte) r;
		put(saves, 21, af);
		put(saves, 23, sp - 2);
		saves[25] = (byte) im;
		saves[26] = (byte) newBorder;
		System.arraycopy(mem, 0x4000, saves, 27, 0xC000);
		// PC is pushed into the saved copy, not mem, so live memory is untouched; sp 0x8000 writes
		// at offset 0x3FFE + 27. sp - 2 must lie in 0x4000..0xFFFF for the offset to fall inside
		// saves.
		put(saves, (sp - 2 & 0xFFFF) - 0x4000 + 27, pc);
	}

	/**
	 * Expands the run-length code ED ED n v into n copies of v, so ED ED 05 00 writes five zeros
	 * and skips 4 bytes; other bytes copy as is. It stops after size bytes or when p reaches end.
	 */
	private void unpack(byte[] rom, int p, int end, int at, int size, boolean packed) {
		for (int stop = at + size; at < stop && p < end;) {
			if (packed && rom[p] == (byte) 0xED && rom[p + 1] == (byte) 0xED) {
				for (int n = rom[p + 2] & 0xFF; n > 0; n--) {
					mem[at++] = rom[p + 3];
				}
				p += 4;
			} else {
				mem[at++] = rom[p++];
			}
		}
	}

	public void loadZ80(byte[] rom, int len) throws Exception
	{
		af = (rom[0] & 0xFF) << 8 | rom[1] & 0xFF;
		bc = word(rom, 2);
		hl = word(rom, 4);
		pc = word(rom, 6);
		sp = word(rom, 8);
		i = rom[10] & 0xFF;
		// A flags byte of 255 is read as 1; bit 0 is bit 7 of R, bits 1 to 3 the border and bit 5
		// compression.
		int flags = rom[12] == -1 ? 1 : rom[12];
		r = rom[11] & 0x7F | (flags & 1) << 7;
		newBorder = flags >> 1 & 7;
		de = word(rom, 13);
		bc_ = word(rom, 15);
		de_ = word(rom, 17);
		hl_ = word(rom, 19);
		af_ = (rom[21] & 0xFF) << 8 | rom[22] & 0xFF;
		iy = word(rom, 23);
		ix = word(rom, 25);
		iff = rom[27] == 0 ? 0 : 1;
		im = rom[29] & 3;
		// A nonzero PC marks the 30-byte version 1 layout with one 48K block.
		if (pc != 0) {
			unpack(rom, 30, len, 0x4000, 0xC000, (flags & 0x20) != 0);
			return;
		}
		pc = word(rom, 32);
		// An extra header length of 23 marks version 2, where hardware modes 3 and up are 128K;
		// later versions start at 4.
		if ((rom[34] & 0xFF) >= (word(rom, 30) == 23 ? 3 : 4)) {
			throw new Exception("128K snapshots are not supported");
		}
		for (int p = 32 + word(rom, 30); p + 3 <= len;) {
			int n = word(rom, p);
			int page = rom[p + 2];
			p += 3;
			// A length of 0xFFFF means an uncompressed 16K page.
			int end = p + (n == 0xFFFF ? rompage : n);
			// Pages 8, 4 and 5 hold the 48K RAM; other pages are skipped.
			if (page == 4 || page == 5 || page == 8) {
				unpack(rom, p, end, page == 8 ? 0x4000 : page == 4 ? 0x8000 : 0xC000, rompage, n != 0xFFFF);
			}
			p = end;
		}
	}

	/**
	 * Writes the version 1 layout with bit 5 of byte 12 clear, so loadZ80 reads the RAM back
	 * uncompressed.
	 */
	public void saveZ80(byte[] saves, int len) {
		saves[0] = (byte) (af >> 8);
		saves[1] = (byte) af;
		put(saves, 2, bc);
		put(saves, 4, hl);
		put(saves, 6, pc);
		put(saves, 8, sp);
		saves[10] = (byte) i;
		saves[11] = (byte) (r & 0x7F);
		saves[12] = (byte) (r >> 7 & 1 | newBorder << 1);
		put(saves, 13, de);
		put(saves, 15, bc_);
		put(saves, 17, de_);
		put(saves, 19, hl_);
		saves[21] = (byte) (af_ >> 8);
		saves[22] = (byte) af_;
		put(saves, 23, iy);
		put(saves, 25, ix);
		saves[27] = saves[28] = (byte) iff;
		saves[29] = (byte) im;
		System.arraycopy(mem, 0x4000, saves, 30, 0xC000);
	}

	public void loadrom() {
	}

	public void zxspstart(boolean snapshot) {
		mem = new byte[rom128size];
	}

	/**
	 * Fills screen with the picture, every step-th pixel, or turned a quarter turn clockwise.
	 */
	private int[] zxpixels(int step, boolean rotate) {
		for (int y = 0; y < 192; y += step) {
			for (int x = 0; x < 256; x += step) {
				int attr = mem[0x5800 + (y >> 3) * 32 + (x >> 3)];
				// Bitmap rows interleave: y = 10 gives 0x4000 + 0x200 + 0x20, plus x / 8; bit 7 is
				// the leftmost pixel.
				int bit = mem[0x4000 + ((y & 0xC0) << 5) + ((y & 7) << 8) + ((y & 0x38) << 2) + (x >> 3)] >> 7 - (x & 7) & 1;
				// A set bit takes ink from attr bits 0 to 2, a clear bit paper from bits 3 to 5,
				// and bit 6 adds 8 for bright. Rotating puts pixel (x, y) at row x, column 191 -
				// y.
				screen[rotate ? x * 192 + 191 - y : y / step * (256 / step) + x / step] = colors[(bit != 0 ? attr : attr >> 3) & 7 | attr >> 3 & 8];
			}
		}
		return screen;
	}

	public void zxpaintrotate(Graphics g) {
		// The rotated image is 192 wide and 256 high.
		g.drawRGB(zxpixels(1, true), 0, 192, 0, 0, 192, 256, false);
	}

	public void zxpaintsmall(Graphics g) {
		g.drawRGB(zxpixels(2, false), 0, 128, 0, 0, 128, 96, false);
	}

	public void zxpaint(Graphics g) {
		g.drawRGB(zxpixels(1, false), 0, 256, 0, 0, 256, 192, false);
	}

	public void execute() {
	
	}

}
