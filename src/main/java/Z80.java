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
	/**
	 * 0x10000 + 0x4000 = 0x14000, the same address as zxpage[1].
	 */
	static final int rombuf1 = romstart + rompage;
	static final int rombuf2 = 0x0;
	static final int rom48size = 0x20040;
	static final int rom128size = 0x30000;
	/**
	 * 0xA << 14 = 0x28000 and 0xB << 14 = 0x2C000; shifting by 14 multiplies by the 0x4000 page
	 * size.
	 */
	static final int rom48 = (0xA << 14);
	static final int rom128 = (0xB << 14);
	static final int rombank = 0xC000;
	byte pport = 0;
	byte trdos = 0;
	public int[] keylines = new int[8];

	/**
	 * Entries 0-7 use 0xEE channel levels; entries 8-15 repeat them at 0xFF.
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

	public Z80(ReadPlay rp) {
		this.rp = rp;
		// Computed once from rp.mhz, e.g. mhz 35 gives 350000; later changes to rp.mhz are not
		// picked up.
		tstatesPerInterrupt = rp.mhz * 10000;
	}

	public void resetKeyboard() {
	}

	public void loadSNA(byte[] rom, int len) {
	
	}

	public void saveSNA(byte[] saves, int len) {
	}

	public void loadZ80(byte[] rom, int len) throws Exception
	{
	}

	public void saveZ80(byte[] saves, int len) {
	}

	public void loadrom() {
	}

	public void zxspstart(boolean snapshot) {
	
	}

	public void zxpaintrotate(Graphics g) {
	}

	public void zxpaintsmall(Graphics g) {
	}

	public void zxpaint(Graphics g) {
	
	}

	public void execute() {
	
	}

}
