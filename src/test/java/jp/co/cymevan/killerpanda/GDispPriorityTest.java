/*
 * Checks that GDispPriority orders entries by their first value, that it replays the previous
 * order once after setLastData, and that it caps the count at dispMax.
 */
package jp.co.cymevan.killerpanda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GDispPriorityTest {

	@Test
	public void sortedByYCappedAndLastFrameReplayedOnce() {
		// The TestGame is created only to start the activity; the object itself is not kept.
		new TestGame();
		GDispPriority disp = new GDispPriority();
		disp.entry(30, 1, 0);
		disp.entry(10, 2, 0);
		disp.entry(20, 3, 1);
		disp.entry(20, 4, 1);
		// Ids come out in ascending order of the first value (10, 20, 20, 30). Of the two entries
		// tied at 20, the later one, id 4, comes first.
		assertArrayEquals(new short[] { 2, 4, 3, 1 }, Arrays.copyOf(disp.dispID, 4));

		disp.reset();
		assertEquals(0, disp.dispNumber);
		// After setLastData, the next entry is expected to restore the previous four ids instead
		// of adding id 9.
		disp.setLastData();
		disp.entry(5, 9, 0);
		assertEquals(4, disp.dispNumber);
		assertArrayEquals(new short[] { 2, 4, 3, 1 }, Arrays.copyOf(disp.dispID, 4));

		disp.reset();
		for (int i = 0; i < GDispPriority.dispMax + 10; i++) disp.entry(i, i, 0);
		// Entries beyond dispMax are dropped. The count stops at dispMax, and the last slot holds
		// the last accepted id, dispMax - 1.
		assertEquals(GDispPriority.dispMax, disp.dispNumber);
		assertEquals(GDispPriority.dispMax - 1, disp.dispID[GDispPriority.dispMax - 1]);
	}
}
