/**
 * Holds emulator state in static fields shared by every instance: main, ROM, save and work memory
 * arrays, a 256-byte oam array, a terminate flag, a cartridge type and a delay starting at 500.
 */
public class CPU {
	public static ChipGrafico graphicsChip;
	public static byte[] mainRam;
	
	public static byte[] oam = new byte[256], rom, saveram, ram;
	public static boolean terminate;
	public static int cartType;
	
	public ReadPlay rp;
	public static long delay = 500L;

	public CPU(ChipGrafico chipGrafico, ReadPlay rp) {

	}

	void resetRom()
	{
	
	
	}
	void reset() 
	{
	
	
	}

		void execute() {
			}
		void checkEnableGbc() {
			}

}
