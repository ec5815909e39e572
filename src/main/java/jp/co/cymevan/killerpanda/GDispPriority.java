/*
 * Collects up to 128 draw entries per frame, each an ID, a kind byte and a Y value, kept sorted by
 * ascending Y so they can be drawn back to front. reset() saves the current list into the last*
 * arrays and then empties it. setLastData() restores that saved list once and blocks entry() until
 * the next reset(), so a frame can reuse the previous frame's order.
 */
package jp.co.cymevan.killerpanda;

public class GDispPriority {

	public static final int dispMax = 128;

	public short[] dispID = new short[dispMax];
	public byte[] dispKind = new byte[dispMax];
	public float[] dispY = new float[dispMax];

	
	
	/**
	 * Number of valid leading slots in the disp* arrays; entry() never lets it go past dispMax.
	 */
	public int dispNumber;

	public boolean[] disped = new boolean[dispMax];

	public short[] lastdispID = new short[dispMax];
	public byte[] lastdispKind = new byte[dispMax];
	public float[] lastdispY = new float[dispMax];
	
	public int lastdispNumber;
	
	public boolean isSetLastData;

	public void reset() {
		// backup() must run before dispNumber is zeroed, or the saved list would always be empty.
		backup();
		dispNumber = 0;
		isSetLastData = false;
		for (int i=0;i<disped.length;i++) disped[i] = false;
	}

	private void backup() {
		lastdispNumber = dispNumber;
		for (int i = 0; i < dispNumber; i++) {
			lastdispID[i] = dispID[i];			
			lastdispKind[i] = dispKind[i];
			lastdispY[i] = dispY[i];
		}
	}
	
	public void setLastData() {
		if (!isSetLastData) {
			for (int i=0;i<disped.length;i++) disped[i] = false;
			dispNumber = lastdispNumber;
			for (int i = 0; i < lastdispNumber; i++) {
				dispID[i] = lastdispID[i];			
				dispKind[i] = lastdispKind[i];
				dispY[i] = lastdispY[i];
			}
			isSetLastData = true;
		}
	}
	
	/**
	 * Insertion sort: the new entry goes before the first stored Y that is at least entryY, so
	 * among equal Y values the latest entry comes first; e.g. Ys 10, 20, 30 plus a new 20 give 10,
	 * 20 (new), 20, 30. Calls made while the list is full or restored are ignored.
	 */
	public void entry(int entryY, int entryID, int kind) {
		if (isSetLastData || dispNumber >= dispMax) return;
		
		int i;
		for (i = 0; i < dispNumber; i++) {
			if (entryY <= dispY[i]) {
				for (int j = dispNumber; j > i; j--) {
					dispKind[j] = dispKind[j - 1];
					dispID[j] = dispID[j - 1];
					dispY[j] = dispY[j - 1];
				}

				dispKind[i] = (byte) kind;
				dispID[i] = (short) entryID;
				dispY[i] = (short) entryY;
				break;

			}
		}
		
		// No stored Y was at least entryY, so the entry is appended at the end; this also covers
		// an empty list.
		if (i == dispNumber) {
			dispKind[i] = (byte) kind;
			dispID[i] = (short) entryID;
			dispY[i] = (short) entryY;
		}
		dispNumber++;

	}

}
