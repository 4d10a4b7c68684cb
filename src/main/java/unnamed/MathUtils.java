package unnamed;

public final class MathUtils
{

	/**
	 * Computes the distance between the points (<code>x1</code>, 
	 * <code>y1</code>) and (<code>x2</code>, <code>y2</code>).
	 *
	 * @param x1 x-coordinate of first point
	 * @param y1 y-coordinate of first point
	 * @param x2 x-coordinate of second point
	 * @param y2 y-coordinate of second point
	 * @return The distance between the specified points
	 */
	public static float distance(final float x1, final float y1, final float x2, final float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}

	/**
	 * Returns the highest distance between the origin point and one of the
	 * corners of the rectangle.
	 *
	 * @param originX x-coordinate of the origin point
	 * @param originY y-coordinate of the origin point
	 * @param left left coordinate of the rectangle
	 * @param top top coordinate of the rectangle
	 * @param right right coordinate of the rectangle
	 * @param bottom bottom coordinate of the rectangle
	 * @return the highest distance between the origin point and one of the
	 *         corners of the specified rectangle
	 */
	public static float maxCornerDistance(final float originX, final float originY,
			final float left, final float top, final float right, final float bottom) {
		// The farthest point of a rectangle from any point is one of its corners.
		final float d1 = distance(originX, originY, left, top);
		final float d2 = distance(originX, originY, right, top);
		final float d3 = distance(originX, originY, right, bottom);
		final float d4 = distance(originX, originY, left, bottom);

		return maxOfFour(d1, d2, d3, d4);
	}


	public static float lerp(final float a, final float b, final float by) {
		// by is not clamped: 0 gives a, 1 gives b, and 0.5 between 0 and 10 gives 5.
		return (1f - by) * a + by * b;
	}

	/*
	 * Returns the largest value of the four specified as parameters.
	 * 
	 * @param a a float
	 * @param b a float
	 * @param c a float
	 * @param d a float
	 * @return the largest of the four values specified as parameters
	 */
	private static float maxOfFour(final float a, final float b, final float c, final float d) {
		float e;

		// Strict comparisons send ties to later branches, which hold the same value, so ties still
		// return the maximum.
		if (a > b && a > c && a > d) {
			e = a;
		}
		else if (b > c && b > d) {
			e = b;
		}
		else if (c > d) {
			e = c;
		}
		else {
			e = d;
		}

		return e;
	}

	public static boolean isWithinRange(final float valueToCheck, final float min, final float range) {
		// True when valueToCheck is at most range below min, with no upper bound; for example, 3
		// with min 5 and range 2 passes because 3 + 2 >= 5.
		return valueToCheck + range >= min;
	}
}
