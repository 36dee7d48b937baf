/**
 * Keeps display state in static fields: a 160 by 160 size, video, oam and register arrays, a ready
 * flag and a back buffer. The constructor stores the given CPU statically, so each new instance
 * replaces the CPU every instance sees.
 */
public class ChipGrafico {
	public static int width = 160;
	public static int height = 160;
	public static byte[] videoRam;
	public static byte[] oam;
	public static byte[] registers;
	public static boolean listo = false;
	int ancho, alto;
	public static CPU dmgcpu;

	public static int[] backBuffer=null;
	
	public ChipGrafico(CPU dmgcpu2) {
		dmgcpu = dmgcpu2;
	}
	

 void ponCPU(CPU zz)
 {
	
 }
	public void keyGB(int key, int k99, boolean b) {
		
	
	}

}
