/*
 * Reads the resource named by the "File" application property into a byte array, starts the Z80
 * instance and loads the bytes as a .z80 or SNA snapshot. Any failure shows a permanent error
 * alert and ends startup. On success it shows a full-screen canvas and starts a thread that
 * forever executes the emulator, repaints and sleeps. The fields zx and screen are set before that
 * thread starts, so run always sees them.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class ReadPlay extends MIDlet implements Runnable {
	public static boolean nesCreated;
	public int mhz = 35;
	Z80 zx;
	Canvas screen;

	public void startApp() {
		String file = getAppProperty("File");
		try {
			InputStream in = getClass().getResourceAsStream(file);
			if (in == null) {
				throw new Exception("not found");
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			byte[] rom = out.toByteArray();
			zx = new Z80(this);
			zx.zxspstart(true);
			// The extension check ignores case, and any other name, .sna included, goes to
			// loadSNA.
			if (file.toLowerCase().endsWith(".z80")) {
				zx.loadZ80(rom, rom.length);
			} else {
				zx.loadSNA(rom, rom.length);
			}
		} catch (Exception e) {
			Alert alert = new Alert("ReadPlay", file + ": " + e, null, AlertType.ERROR);
			alert.setTimeout(Alert.FOREVER);
			Display.getDisplay(this).setCurrent(alert);
			// Returning here skips the canvas and the thread, so run never starts without a loaded
			// emulator.
			return;
		}
		screen = new Canvas() {
			protected void paint(Graphics g) {
				// The paint method follows canvas size: 240x320 is under 256 wide but 256 or more
				// high, so it is drawn rotated.
				if (getWidth() >= 256) {
					zx.zxpaint(g);
				} else if (getHeight() >= 256) {
					zx.zxpaintrotate(g);
				} else {
					zx.zxpaintsmall(g);
				}
			}
		};
		screen.setFullScreenMode(true);
		Display.getDisplay(this).setCurrent(screen);
		new Thread(this).start();
	}

	public void run() {
		for (;;) {
			zx.execute();
			screen.repaint();
			try {
				// An interrupt is ignored and the loop carries on.
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}
}
