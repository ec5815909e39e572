/*
 * Adapts the shared adventure script runner to this game. Talk events pass a speaker and a message
 * to GMain's message window. The game-specific EV_ENTRY_DATA event loads GMain's lookup tables
 * straight from the script stream. The loader reads its sections in a fixed order, so the reads
 * here must match the data layout exactly.
 */
package jp.co.cymevan.killerpanda;

import jp.co.cymevan.adventure.HpExLib_Adventure;
import jp.co.cymevan.library.ytcustom.HpLib_GSystem;
import jp.co.cymevan.library.ytcustom.HpLib_Graphics;

public class GEvent extends HpExLib_Adventure implements GEventHeader,GMainHeader{

	private int [] ex = new int[20];
	private String [] exStr = new String[10];		
	
	GMain gMain;
	
	HpLib_Graphics g;
	
	public GEvent(GMain gm) {
		super(gm.gSys, 0, gm.gMes,5, gm.t, null, gm.ef, gm.sList, null, null);
		gMain = gm;		
		g = gm.g;
	}
	

	@Override
	public boolean ms_EV_TALK() {
		
		// This first two-byte value is read but not used here; the two strings after it are the
		// speaker and the message.
		readEvent(2);
		
		
		exmoji[0] =	readEventString();
		exmoji[1] =	readEventString();
		
		
		return super.ms_EV_TALK(exmoji[0], exmoji[1]);
		
	}
	
	@Override
	public void entryMessage(String speaker, String mes) {
		gMain.gMes.setMessage(speaker, mes);
	}

	@Override
	public boolean gameOriEvent(int nowEvent) {
		
		// Only EV_ENTRY_DATA is handled here, and it returns false after its data is read; any
		// other code returns true and reads nothing.
		boolean end = true;
		
		switch(nowEvent) {
		case EV_ENTRY_DATA:
			ms_EV_ENTRY_DATA(readEvent(2));
			end = false;
			break;
		
		
		}
		
		return end;
	}
	
	private void ms_EV_ENTRY_DATA(int kind) {
		
		switch(kind) {
		case 0:
			while(true){
				// Most sections are lists ended by a negative ID; the cast to byte, or to short
				// for two-byte reads, makes an all-ones value negative so the loop stops.
				ex[0] = (byte) readEvent(1);
				if (ex[0] < 0) break;
				
				gMain.sobjName[ex[0]] =	readEventString();
				gMain.sobjPos[ex[0]][0] = (byte) readEvent(1);
				gMain.sobjPos[ex[0]][1] = (byte) readEvent(1);
				
				
				
			}	

			while(true) {
				ex[0] = (byte) readEvent(1);
				if (ex[0] < 0) break;

				ex[1] = readEvent(1);
				
				// One extra point is allocated and filled with the first vertex to close the
				// polygon; e.g. a count of 3 gives four points, with the last equal to the first.
				gMain.buttonPoly[ex[0]]= new int[ex[1]+1][2];
				
				for (int i=0;i<ex[1];i++) {
					gMain.buttonPoly[ex[0]][i][0]= (short) readEvent(2);
					gMain.buttonPoly[ex[0]][i][1]= (short) readEvent(2);
				}
				
				gMain.buttonPoly[ex[0]][ex[1]][0] = gMain.buttonPoly[ex[0]][0][0];
				gMain.buttonPoly[ex[0]][ex[1]][1] = gMain.buttonPoly[ex[0]][0][1];
				
			}

			for (int i=0;i<90;i++) {
				gMain.strPos[i] = readEventString();
			}

			while(true) {
				ex[0] = (short) readEvent(2);
				if (ex[0] < 0) break;
				
				ex[1] = readEvent(2);
				
				// Each image group is a list of (set, name) pairs ended by a negative set value,
				// stored in arrays sized by the count read just before.
				gMain.sysImageName[ex[0]] = new String[ex[1]];
				gMain.sysImageSet[ex[0]] = new short[ex[1]];
				
				int i = 0;
				while (true) {
					
						ex[2] =(short) readEvent(2);
						if (ex[2] < 0) break;

						gMain.sysImageName[ex[0]][i] = readEventString();
						gMain.sysImageSet[ex[0]][i] = (short) ex[2];

						i++;
				}
			}

			while(true) {
				ex[0] = (short) readEvent(2);
				if (ex[0] < 0)break;
				
				gMain.exMessage[ex[0]] = readEventString();
			}

			while(true) {
				ex[0] =(byte) readEvent(1);
				if (ex[0] < 0)break;
				
				gMain.seFileName[ex[0]] = readEventString();
			}

			// 読み飛ばすデータ
			while(true) {
				ex[0] = (short) readEvent(2);
				if (ex[0] < 0)break;
				
				readEventString();
			}

			// Page 0 is read first without a height total; the pages after it are read by index
			// and sum each item's height into helpDataHeight.
			for (int i=0;i<1;i++) {
				int j = 0;
				while(true) {
					ex[0] = (short) readEvent(2);
					// The kind is stored before the end check, so a negative kind also marks the
					// end of each help page in the stored table.
					gMain.helpData_kind[i][j] = ex[0];
					if (ex[0] < 0) break;

					readHelpData(i, j);
					j++;
				}
			}

			while(true) {
				int i = (short) readEvent(2);
				if (i < 0) break;

				gMain.helpDataHeight[i] = 0;
				int j = 0;
				while(true) {
					ex[0] = (short) readEvent(2);
					gMain.helpData_kind[i][j] = ex[0];
					if (ex[0] < 0) break;

					readHelpData(i, j);
					gMain.helpDataHeight[i] += gMain.helpData_height[i][j];
					j++;
				}
			}
			
			break;
			
		
		}
		
	}

	// ヘルプ項目を1件読む（種類は ex[0]）
	private void readHelpData(int i, int j) {
		// Kind 0 reads text and kind 1 reads an image index; both then read a one-byte centre
		// flag, which is true only when it equals 1, and a two-byte height. Any other kind reads
		// nothing more.
		switch(ex[0]) {
		case 0:
			gMain.helpData_moji[i][j] = readEventString();
			// 括弧を色指定タグに置き換える
			gMain.helpData_moji[i][j] = HpLib_GSystem.strSwap(gMain.helpData_moji[i][j], "\u3010", "@cc1111ff@");
			gMain.helpData_moji[i][j] = HpLib_GSystem.strSwap(gMain.helpData_moji[i][j], "\u3011", "@cb@");
			gMain.helpData_moji[i][j] = HpLib_GSystem.strSwap(gMain.helpData_moji[i][j], "\u300e", "@ccff1111@");
			gMain.helpData_moji[i][j] = HpLib_GSystem.strSwap(gMain.helpData_moji[i][j], "\u300f", "@cb@");
			gMain.helpData_center[i][j] = readEvent(1) == 1;
			gMain.helpData_height[i][j] = readEvent(2);
			break;
		case 1:
			gMain.helpData_image[i][j] = readEvent(2);
			gMain.helpData_center[i][j] = readEvent(1) == 1;
			gMain.helpData_height[i][j] = readEvent(2);
			break;
		}
	}
}
