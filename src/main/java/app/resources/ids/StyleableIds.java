/*
 * Holds two kinds of fixed integer data as public static members: INDEX constants with small
 * literal values from 0 to 66, and STYLEABLE arrays of much larger values, each written in
 * strictly ascending order. Nothing in the class links a constant to an array or computes one
 * value from another, and callers reach every member through the class name. The int constants are
 * compile-time constants that javac copies into each class that uses them. The arrays are single
 * shared objects created when the class initialises. Many values recur across arrays, so the same
 * value usually sits at a different index in each.
 */
package app.resources.ids;

/**
 * Marked abstract although it declares no abstract method, so `new StyleableIds()` does not
 * compile. Every member is static, so no instance is needed to read any of them. With no
 * constructor declared, the compiler adds a default one that only a subclass can call.
 */
public abstract class StyleableIds {
	/**
	 * Each INDEX value is a plain literal, so changing one leaves every other unchanged. A static
	 * final int with a constant initializer is inlined by javac into each class compiled against
	 * it, so after an edit here those classes keep the old number until they are recompiled. The
	 * upper-case 0 constants rise by one per letter, from INDEX_A0 = 10 to INDEX_Z0 = 35.
	 */
	public static final int INDEX_A0 = 10;
	/**
	 * Values are not unique across names: INDEX_A3 and INDEX_L3 are both 9, and 0 is held by many
	 * constants such as INDEX_A5, INDEX_C3 and INDEX_E5, so a number cannot be traced back to a
	 * single name.
	 */
	public static final int INDEX_A3 = 9;
	public static final int INDEX_A5 = 0;
	/**
	 * INDEX_A6 = 32 through INDEX_Y6 = 56 rise by one per letter, and then INDEX_Z6 jumps to 59;
	 * no constant in the class holds 57 or 58.
	 */
	public static final int INDEX_A6 = 32;
	public static final int INDEX_B0 = 11;
	public static final int INDEX_B6 = 33;
	public static final int INDEX_C0 = 12;
	/**
	 * The upper-case 3 constants form two runs. The first goes from C3 = 0 to L3 = 9. The second
	 * goes from O3 = 0 to X3 = 10 and skips 5, since S3 = 4 is followed by T3 = 6.
	 */
	public static final int INDEX_C3 = 0;
	public static final int INDEX_C6 = 34;
	public static final int INDEX_D0 = 13;
	public static final int INDEX_D3 = 1;
	public static final int INDEX_D6 = 35;
	public static final int INDEX_E0 = 14;
	public static final int INDEX_E3 = 2;
	/**
	 * E5 = 0 through O5 = 10 rise by one per letter, then P5 = 12 and Q5 = 14 each skip a value.
	 * The next group has S5 and U5 both at 0, then V5 = 1 up to Z5 = 5.
	 */
	public static final int INDEX_E5 = 0;
	public static final int INDEX_E6 = 36;
	public static final int INDEX_F0 = 15;
	public static final int INDEX_F3 = 3;
	public static final int INDEX_F5 = 1;
	public static final int INDEX_F6 = 37;
	/**
	 * Names with no suffix form two runs: INDEX_G = 1 up to INDEX_N = 8, then INDEX_R = 0 up to
	 * INDEX_Z = 8. No INDEX_A to INDEX_F or INDEX_O to INDEX_Q exists, so a reference to one of
	 * those names fails to compile.
	 */
	public static final int INDEX_G = 1;
	public static final int INDEX_G0 = 16;
	public static final int INDEX_G3 = 4;
	public static final int INDEX_G5 = 2;
	public static final int INDEX_G6 = 38;
	public static final int INDEX_H = 2;
	public static final int INDEX_H0 = 17;
	/**
	 * The upper-case 2 constants restart at 0 three times: H2 = 0 to K2 = 3, N2 = 0 to S2 = 5, and
	 * U2 = 0 to Z2 = 5.
	 */
	public static final int INDEX_H2 = 0;
	public static final int INDEX_H3 = 5;
	public static final int INDEX_H5 = 3;
	public static final int INDEX_H6 = 39;
	public static final int INDEX_I = 3;
	public static final int INDEX_I0 = 18;
	public static final int INDEX_I2 = 1;
	public static final int INDEX_I3 = 6;
	public static final int INDEX_I5 = 4;
	public static final int INDEX_I6 = 40;
	public static final int INDEX_J = 4;
	public static final int INDEX_J0 = 19;
	public static final int INDEX_J2 = 2;
	public static final int INDEX_J3 = 7;
	public static final int INDEX_J5 = 5;
	public static final int INDEX_J6 = 41;
	public static final int INDEX_K = 5;
	public static final int INDEX_K0 = 20;
	public static final int INDEX_K2 = 3;
	public static final int INDEX_K3 = 8;
	public static final int INDEX_K5 = 6;
	public static final int INDEX_K6 = 42;
	public static final int INDEX_L = 6;
	public static final int INDEX_L0 = 21;
	public static final int INDEX_L3 = 9;
	public static final int INDEX_L5 = 7;
	public static final int INDEX_L6 = 43;
	public static final int INDEX_M = 7;
	public static final int INDEX_M0 = 22;
	/**
	 * The upper-case 4 constants are M4 = 0, S4 = 0, then V4 = 0 up to Z4 = 4, so three of these
	 * names hold the same value 0.
	 */
	public static final int INDEX_M4 = 0;
	public static final int INDEX_M5 = 8;
	public static final int INDEX_M6 = 44;
	public static final int INDEX_N = 8;
	public static final int INDEX_N0 = 23;
	/**
	 * The upper-case 1 constants are N1 = 0 and O1 = 1, then a run that restarts at Q1 = 0 and
	 * climbs by one per letter to Z1 = 9. There is no INDEX_P1.
	 */
	public static final int INDEX_N1 = 0;
	public static final int INDEX_N2 = 0;
	public static final int INDEX_N5 = 9;
	public static final int INDEX_N6 = 45;
	public static final int INDEX_O0 = 24;
	public static final int INDEX_O1 = 1;
	public static final int INDEX_O2 = 1;
	public static final int INDEX_O3 = 0;
	public static final int INDEX_O5 = 10;
	public static final int INDEX_O6 = 46;
	public static final int INDEX_P0 = 25;
	public static final int INDEX_P2 = 2;
	public static final int INDEX_P3 = 1;
	public static final int INDEX_P5 = 12;
	public static final int INDEX_P6 = 47;
	public static final int INDEX_Q0 = 26;
	public static final int INDEX_Q1 = 0;
	public static final int INDEX_Q2 = 3;
	public static final int INDEX_Q3 = 2;
	public static final int INDEX_Q5 = 14;
	public static final int INDEX_Q6 = 48;
	public static final int INDEX_R = 0;
	public static final int INDEX_R0 = 27;
	public static final int INDEX_R1 = 1;
	public static final int INDEX_R2 = 4;
	public static final int INDEX_R3 = 3;
	public static final int INDEX_R6 = 49;
	public static final int INDEX_S = 1;
	public static final int INDEX_S0 = 28;
	public static final int INDEX_S1 = 2;
	public static final int INDEX_S2 = 5;
	public static final int INDEX_S3 = 4;
	public static final int INDEX_S4 = 0;
	public static final int INDEX_S5 = 0;
	public static final int INDEX_S6 = 50;
	public static final int INDEX_T = 2;
	public static final int INDEX_T0 = 29;
	public static final int INDEX_T1 = 3;
	public static final int INDEX_T3 = 6;
	public static final int INDEX_T6 = 51;
	public static final int INDEX_U = 3;
	public static final int INDEX_U0 = 30;
	public static final int INDEX_U1 = 4;
	public static final int INDEX_U2 = 0;
	public static final int INDEX_U3 = 7;
	public static final int INDEX_U5 = 0;
	public static final int INDEX_U6 = 52;
	public static final int INDEX_V = 4;
	public static final int INDEX_V0 = 31;
	public static final int INDEX_V1 = 5;
	public static final int INDEX_V2 = 1;
	public static final int INDEX_V3 = 8;
	public static final int INDEX_V4 = 0;
	public static final int INDEX_V5 = 1;
	public static final int INDEX_V6 = 53;
	public static final int INDEX_W = 5;
	public static final int INDEX_W0 = 32;
	public static final int INDEX_W1 = 6;
	public static final int INDEX_W2 = 2;
	public static final int INDEX_W3 = 9;
	public static final int INDEX_W4 = 1;
	public static final int INDEX_W5 = 2;
	public static final int INDEX_W6 = 54;
	public static final int INDEX_X = 6;
	public static final int INDEX_X0 = 33;
	public static final int INDEX_X1 = 7;
	public static final int INDEX_X2 = 3;
	public static final int INDEX_X3 = 10;
	public static final int INDEX_X4 = 2;
	public static final int INDEX_X5 = 3;
	public static final int INDEX_X6 = 55;
	public static final int INDEX_Y = 7;
	public static final int INDEX_Y0 = 34;
	public static final int INDEX_Y1 = 8;
	public static final int INDEX_Y2 = 4;
	public static final int INDEX_Y4 = 3;
	public static final int INDEX_Y5 = 4;
	public static final int INDEX_Y6 = 56;
	public static final int INDEX_Z = 8;
	public static final int INDEX_Z0 = 35;
	public static final int INDEX_Z1 = 9;
	public static final int INDEX_Z2 = 5;
	public static final int INDEX_Z4 = 4;
	public static final int INDEX_Z5 = 5;
	public static final int INDEX_Z6 = 59;
	/**
	 * The lower-case 0 constants run from LOWER_A0 = 9 to LOWER_L0 = 20. They restart at LOWER_R0
	 * = 0 and then go S0 = 1, T0 = 3, up to LOWER_Z0 = 9, with 2 skipped.
	 */
	public static final int INDEX_LOWER_A0 = 9;
	/**
	 * LOWER_A1 = 36 through LOWER_E1 = 41 continue upward but skip 38 (B1 = 37, C1 = 39). LOWER_G1
	 * = 0 then starts a run up to LOWER_M1 = 6, and shorter runs restart at 0 from LOWER_O1,
	 * LOWER_S1 and LOWER_V1.
	 */
	public static final int INDEX_LOWER_A1 = 36;
	/**
	 * LOWER_A2 = 10 through LOWER_E2 = 16 skip 13 and 14 (C2 = 12, D2 = 15). Later lower-case 2
	 * constants restart at 0 at LOWER_G2, LOWER_I2 and LOWER_N2.
	 */
	public static final int INDEX_LOWER_A2 = 10;
	/**
	 * LOWER_A3 = 6 through LOWER_K3 = 16 rise by one per letter, then LOWER_L3 jumps to 19. A
	 * second run starts at LOWER_P3 = 0, and a third starts at LOWER_T3 = 1 and ends at LOWER_Z3 =
	 * 8 with 5 skipped between W3 = 4 and X3 = 6.
	 */
	public static final int INDEX_LOWER_A3 = 6;
	/**
	 * LOWER_A5 = 5 through LOWER_E5 = 9 rise by one, and a second run goes from LOWER_J5 = 0 to
	 * LOWER_S5 = 9 with no gap.
	 */
	public static final int INDEX_LOWER_A5 = 5;
	/**
	 * LOWER_A6 = 6 up to LOWER_Z6 = 31 rise by one per letter with no gap (6 + 25 = 31). The
	 * upper-case 6 run then continues the count at INDEX_A6 = 32.
	 */
	public static final int INDEX_LOWER_A6 = 6;
	/**
	 * LOWER_A7 = 60 up to LOWER_G7 = 66 hold the largest values in the class, and 66 is the
	 * maximum. An index of 66 is in range only for an array of 67 or more elements. The lower-case
	 * 7 constants restart after this run at LOWER_I7 = 0.
	 */
	public static final int INDEX_LOWER_A7 = 60;
	public static final int INDEX_LOWER_B0 = 10;
	public static final int INDEX_LOWER_B1 = 37;
	public static final int INDEX_LOWER_B2 = 11;
	public static final int INDEX_LOWER_B3 = 7;
	/**
	 * The lower-case 4 constants restart at 0 five times: B4 = 0, C4 = 1; E4 = 0, F4 = 1; I4 = 0
	 * to K4 = 2; M4 = 0 to O4 = 2; and Q4 = 0, R4 = 1.
	 */
	public static final int INDEX_LOWER_B4 = 0;
	public static final int INDEX_LOWER_B5 = 6;
	public static final int INDEX_LOWER_B6 = 7;
	public static final int INDEX_LOWER_B7 = 61;
	public static final int INDEX_LOWER_C0 = 11;
	public static final int INDEX_LOWER_C1 = 39;
	public static final int INDEX_LOWER_C2 = 12;
	public static final int INDEX_LOWER_C3 = 8;
	public static final int INDEX_LOWER_C4 = 1;
	public static final int INDEX_LOWER_C5 = 7;
	public static final int INDEX_LOWER_C6 = 8;
	public static final int INDEX_LOWER_C7 = 62;
	public static final int INDEX_LOWER_D0 = 12;
	public static final int INDEX_LOWER_D1 = 40;
	public static final int INDEX_LOWER_D2 = 15;
	public static final int INDEX_LOWER_D3 = 9;
	public static final int INDEX_LOWER_D5 = 8;
	public static final int INDEX_LOWER_D6 = 9;
	public static final int INDEX_LOWER_D7 = 63;
	public static final int INDEX_LOWER_E0 = 13;
	public static final int INDEX_LOWER_E1 = 41;
	public static final int INDEX_LOWER_E2 = 16;
	public static final int INDEX_LOWER_E3 = 10;
	public static final int INDEX_LOWER_E4 = 0;
	public static final int INDEX_LOWER_E5 = 9;
	public static final int INDEX_LOWER_E6 = 10;
	public static final int INDEX_LOWER_E7 = 64;
	public static final int INDEX_LOWER_F0 = 14;
	public static final int INDEX_LOWER_F3 = 11;
	public static final int INDEX_LOWER_F4 = 1;
	public static final int INDEX_LOWER_F6 = 11;
	public static final int INDEX_LOWER_F7 = 65;
	public static final int INDEX_LOWER_G0 = 15;
	public static final int INDEX_LOWER_G1 = 0;
	public static final int INDEX_LOWER_G2 = 0;
	public static final int INDEX_LOWER_G3 = 12;
	public static final int INDEX_LOWER_G6 = 12;
	public static final int INDEX_LOWER_G7 = 66;
	public static final int INDEX_LOWER_H0 = 16;
	public static final int INDEX_LOWER_H1 = 1;
	public static final int INDEX_LOWER_H3 = 13;
	public static final int INDEX_LOWER_H6 = 13;
	public static final int INDEX_LOWER_I0 = 17;
	public static final int INDEX_LOWER_I1 = 2;
	public static final int INDEX_LOWER_I2 = 0;
	public static final int INDEX_LOWER_I3 = 14;
	public static final int INDEX_LOWER_I4 = 0;
	public static final int INDEX_LOWER_I6 = 14;
	public static final int INDEX_LOWER_I7 = 0;
	public static final int INDEX_LOWER_J0 = 18;
	public static final int INDEX_LOWER_J1 = 3;
	public static final int INDEX_LOWER_J2 = 1;
	public static final int INDEX_LOWER_J3 = 15;
	public static final int INDEX_LOWER_J4 = 1;
	public static final int INDEX_LOWER_J5 = 0;
	public static final int INDEX_LOWER_J6 = 15;
	public static final int INDEX_LOWER_J7 = 1;
	public static final int INDEX_LOWER_K0 = 19;
	public static final int INDEX_LOWER_K1 = 4;
	public static final int INDEX_LOWER_K3 = 16;
	public static final int INDEX_LOWER_K4 = 2;
	public static final int INDEX_LOWER_K5 = 1;
	public static final int INDEX_LOWER_K6 = 16;
	public static final int INDEX_LOWER_K7 = 2;
	/**
	 * Lower-case names with no suffix hold 0 to 7 (LOWER_L to LOWER_S) and 0 to 2 (LOWER_V to
	 * LOWER_X). There is no INDEX_LOWER_T or INDEX_LOWER_U even though STYLEABLE_LOWER_T and
	 * STYLEABLE_LOWER_U exist, and nothing in the class pairs a constant with an array of similar
	 * name.
	 */
	public static final int INDEX_LOWER_L = 0;
	public static final int INDEX_LOWER_L0 = 20;
	public static final int INDEX_LOWER_L1 = 5;
	public static final int INDEX_LOWER_L3 = 19;
	public static final int INDEX_LOWER_L5 = 2;
	public static final int INDEX_LOWER_L6 = 17;
	public static final int INDEX_LOWER_M = 1;
	public static final int INDEX_LOWER_M1 = 6;
	public static final int INDEX_LOWER_M3 = 20;
	public static final int INDEX_LOWER_M4 = 0;
	public static final int INDEX_LOWER_M5 = 3;
	public static final int INDEX_LOWER_M6 = 18;
	public static final int INDEX_LOWER_N = 2;
	public static final int INDEX_LOWER_N2 = 0;
	public static final int INDEX_LOWER_N3 = 21;
	public static final int INDEX_LOWER_N4 = 1;
	public static final int INDEX_LOWER_N5 = 4;
	public static final int INDEX_LOWER_N6 = 19;
	public static final int INDEX_LOWER_O = 3;
	public static final int INDEX_LOWER_O1 = 0;
	public static final int INDEX_LOWER_O2 = 1;
	public static final int INDEX_LOWER_O4 = 2;
	public static final int INDEX_LOWER_O5 = 5;
	public static final int INDEX_LOWER_O6 = 20;
	public static final int INDEX_LOWER_P = 4;
	public static final int INDEX_LOWER_P1 = 1;
	public static final int INDEX_LOWER_P2 = 2;
	public static final int INDEX_LOWER_P3 = 0;
	public static final int INDEX_LOWER_P5 = 6;
	public static final int INDEX_LOWER_P6 = 21;
	public static final int INDEX_LOWER_Q = 5;
	public static final int INDEX_LOWER_Q1 = 2;
	public static final int INDEX_LOWER_Q3 = 1;
	public static final int INDEX_LOWER_Q4 = 0;
	public static final int INDEX_LOWER_Q5 = 7;
	public static final int INDEX_LOWER_Q6 = 22;
	public static final int INDEX_LOWER_R = 6;
	public static final int INDEX_LOWER_R0 = 0;
	public static final int INDEX_LOWER_R3 = 2;
	public static final int INDEX_LOWER_R4 = 1;
	public static final int INDEX_LOWER_R5 = 8;
	public static final int INDEX_LOWER_R6 = 23;
	public static final int INDEX_LOWER_S = 7;
	public static final int INDEX_LOWER_S0 = 1;
	public static final int INDEX_LOWER_S1 = 0;
	public static final int INDEX_LOWER_S5 = 9;
	public static final int INDEX_LOWER_S6 = 24;
	public static final int INDEX_LOWER_T0 = 3;
	public static final int INDEX_LOWER_T1 = 1;
	public static final int INDEX_LOWER_T3 = 1;
	public static final int INDEX_LOWER_T6 = 25;
	public static final int INDEX_LOWER_U0 = 4;
	public static final int INDEX_LOWER_U3 = 2;
	public static final int INDEX_LOWER_U6 = 26;
	public static final int INDEX_LOWER_V = 0;
	public static final int INDEX_LOWER_V0 = 5;
	public static final int INDEX_LOWER_V1 = 0;
	public static final int INDEX_LOWER_V3 = 3;
	public static final int INDEX_LOWER_V6 = 27;
	public static final int INDEX_LOWER_W = 1;
	public static final int INDEX_LOWER_W0 = 6;
	public static final int INDEX_LOWER_W1 = 1;
	public static final int INDEX_LOWER_W3 = 4;
	public static final int INDEX_LOWER_W6 = 28;
	public static final int INDEX_LOWER_X = 2;
	public static final int INDEX_LOWER_X0 = 7;
	public static final int INDEX_LOWER_X1 = 2;
	public static final int INDEX_LOWER_X3 = 6;
	public static final int INDEX_LOWER_X6 = 29;
	public static final int INDEX_LOWER_Y0 = 8;
	public static final int INDEX_LOWER_Y3 = 7;
	public static final int INDEX_LOWER_Y6 = 30;
	public static final int INDEX_LOWER_Z0 = 9;
	public static final int INDEX_LOWER_Z3 = 8;
	public static final int INDEX_LOWER_Z6 = 31;

	/**
	 * final fixes only the field's reference, so any code may still assign an element, say
	 * STYLEABLE_LOWER_A[0] = 1. Because all readers share the one instance made at class
	 * initialisation, each of them then sees the change. This array holds 29 values, so indices 0
	 * to 28 are valid, and 2130969001 sits at index 12.
	 */
	public static final int[] STYLEABLE_LOWER_A = {2130968655, 2130968666, 2130968667, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893,
			2130968894, 2130968933, 2130968958, 2130968959, 2130969001, 2130969125, 2130969132, 2130969139,
			2130969140, 2130969144, 2130969164, 2130969187, 2130969337, 2130969475, 2130969537, 2130969551,
			2130969552, 2130969691, 2130969695, 2130969827, 2130969841};
	/**
	 * A single value, so only index 0 is in range, and any other index throws
	 * ArrayIndexOutOfBoundsException. The same value 16842931 also opens STYLEABLE_H1,
	 * STYLEABLE_D2 and STYLEABLE_F4.
	 */
	public static final int[] STYLEABLE_LOWER_B = {16842931};
	/**
	 * One element, whose value 16843071 recurs at index 0 of STYLEABLE_LOWER_O0, index 3 of
	 * STYLEABLE_T5 and index 4 of STYLEABLE_LOWER_M7, as well as in STYLEABLE_C1, STYLEABLE_D1 and
	 * STYLEABLE_F1.
	 */
	public static final int[] STYLEABLE_LOWER_C = {16843071};
	/**
	 * Empty, so its length is 0, a for-each loop over it runs zero times, and reading any index,
	 * even 0, throws ArrayIndexOutOfBoundsException. STYLEABLE_LOWER_Y is empty in the same way.
	 */
	public static final int[] STYLEABLE_LOWER_D = {};
	/**
	 * Six values, five of which also appear in STYLEABLE_LOWER_A: 2130968655, 2130968666,
	 * 2130969125, 2130969695 and 2130969841. They sit at indices 0, 1, 3, 4 and 5 here but at 0,
	 * 1, 13, 26 and 28 there. Only 2130968822 is not in that array.
	 */
	public static final int[] STYLEABLE_LOWER_E = {2130968655, 2130968666, 2130968822, 2130969125, 2130969695, 2130969841};
	public static final int[] STYLEABLE_LOWER_F = {2130969028, 2130969170};
	public static final int[] STYLEABLE_LOWER_G = {16842994, 2130968722, 2130968725, 2130969323, 2130969324, 2130969470, 2130969629, 2130969635};
	/**
	 * Holds the same six values in the same order as STYLEABLE_LOWER_V5, but the two are separate
	 * objects. == between them is false while Arrays.equals is true, and writing an element of one
	 * leaves the other unchanged.
	 */
	public static final int[] STYLEABLE_LOWER_H = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] STYLEABLE_LOWER_I = {16842960, 16843161};
	/**
	 * Four values. 16843161 at index 0 here is at index 1 in STYLEABLE_LOWER_I and is the only
	 * element of STYLEABLE_LOWER_W5.
	 */
	public static final int[] STYLEABLE_LOWER_J = {16843161, 16843849, 16843850, 16843851};
	/**
	 * Eight values, indices 0 to 7. 2130969001 is at index 3 here, index 12 in STYLEABLE_LOWER_A,
	 * index 1 in STYLEABLE_O and index 0 in STYLEABLE_K1, so a position found in one array cannot
	 * be reused in another.
	 */
	public static final int[] STYLEABLE_LOWER_K = {16842964, 16843919, 16844096, 2130969001, 2130969029, 2130969311, 2130969312, 2130969680};
	/**
	 * Four values, indices 0 to 3, in ascending order like every array here. That makes them valid
	 * input for Arrays.binarySearch, whose result is undefined on unsorted data.
	 */
	public static final int[] STYLEABLE_LOWER_T = {2130969671, 2130969672, 2130969676, 2130969677};
	/**
	 * Three consecutive values, 2130969306 to 2130969308, so each index equals value minus
	 * 2130969306.
	 */
	public static final int[] STYLEABLE_LOWER_U = {2130969306, 2130969307, 2130969308};
	public static final int[] STYLEABLE_LOWER_Y = {};
	public static final int[] STYLEABLE_LOWER_Z = {16843033, 2130969661, 2130969825, 2130969826};
	/**
	 * Four values. 16843074 at index 0 is also at index 2 of STYLEABLE_LOWER_Y5, and the other
	 * three, 2130969821 to 2130969823, are consecutive.
	 */
	public static final int[] STYLEABLE_A = {16843074, 2130969821, 2130969822, 2130969823};
	/**
	 * Seven values, indices 0 to 6. 16842804 at index 0 also opens STYLEABLE_C,
	 * STYLEABLE_LOWER_Q0, STYLEABLE_LOWER_L4, STYLEABLE_LOWER_H7 and STYLEABLE_LOWER_M7.
	 */
	public static final int[] STYLEABLE_B = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	/**
	 * 22 values, indices 0 to 21. STYLEABLE_D5 ends with four of them, 2130969101, 2130969110,
	 * 2130969739 and 2130969795, at its indices 12 to 15. Here they sit at 16, 17, 20 and 21, with
	 * 2130969214 and 2130969316 in between.
	 */
	public static final int[] STYLEABLE_C = {16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968977, 2130968978,
			2130968979, 2130968980, 2130968982, 2130968983, 2130968988, 2130968990, 2130969005, 2130969063,
			2130969101, 2130969110, 2130969214, 2130969316, 2130969739, 2130969795};
	/**
	 * The longest array, with 127 values at indices 0 to 126. Values from 2130968582 to 2130968614
	 * are consecutive except that 2130968595 is absent. Any added value must go in its sorted
	 * place, which moves every later element up one index.
	 */
	public static final int[] STYLEABLE_D = {16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
			2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596,
			2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
			2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
			2130968613, 2130968614, 2130968619, 2130968621, 2130968622, 2130968623, 2130968624, 2130968648,
			2130968695, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968727, 2130968728,
			2130968767, 2130968779, 2130968835, 2130968836, 2130968837, 2130968839, 2130968840, 2130968841,
			2130968842, 2130968861, 2130968863, 2130968874, 2130968904, 2130968954, 2130968955, 2130968956,
			2130968964, 2130968969, 2130968994, 2130968995, 2130968998, 2130968999, 2130969000, 2130969139,
			2130969158, 2130969319, 2130969320, 2130969321, 2130969322, 2130969325, 2130969326, 2130969327,
			2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969504, 2130969505,
			2130969506, 2130969536, 2130969538, 2130969560, 2130969563, 2130969564, 2130969565, 2130969594,
			2130969599, 2130969600, 2130969601, 2130969645, 2130969646, 2130969703, 2130969762, 2130969764,
			2130969765, 2130969766, 2130969768, 2130969769, 2130969770, 2130969771, 2130969783, 2130969784,
			2130969844, 2130969845, 2130969848, 2130969849, 2130969896, 2130969926, 2130969927, 2130969928,
			2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935};
	/**
	 * Twelve values, indices 0 to 11. 2130968670 to 2130968675 are consecutive except that
	 * 2130968672 is absent.
	 */
	public static final int[] STYLEABLE_E = {2130968656, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130969141, 2130969142,
			2130969400, 2130969482, 2130969894, 2130969895};
	/**
	 * Nine values, indices 0 to 8. The first, 16843065, is the only one below 2130969130.
	 */
	public static final int[] STYLEABLE_F = {16843065, 2130969130, 2130969165, 2130969414, 2130969619, 2130969621, 2130969857, 2130969860,
			2130969865};
	/**
	 * Sixteen values, indices 0 to 15, with a consecutive block from 2130969046 to 2130969052 at
	 * indices 2 to 8.
	 */
	public static final int[] STYLEABLE_O = {2130968668, 2130969001, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051,
			2130969052, 2130969133, 2130969409, 2130969474, 2130969497, 2130969499, 2130969500, 2130969575};
	/**
	 * Two values. 16843072 at index 0 is the second element of STYLEABLE_LOWER_O0.
	 */
	public static final int[] STYLEABLE_P = {16843072, 2130969181};
	/**
	 * 22 values, indices 0 to 21. All seven values of STYLEABLE_LOWER_V2 appear here too, at
	 * indices 13 to 19 rather than 0 to 6, so an index valid for one does not select the same
	 * value in the other.
	 */
	public static final int[] STYLEABLE_Q = {16843039, 16843040, 16843840, 2130968668, 2130968682, 2130968683, 2130968684, 2130968685,
			2130968686, 2130968688, 2130968689, 2130968690, 2130969118, 2130969344, 2130969345, 2130969346,
			2130969497, 2130969499, 2130969500, 2130969503, 2130969607, 2130969615};
	public static final int[] STYLEABLE_LOWER_M0 = {2130968629};
	public static final int[] STYLEABLE_LOWER_N0 = {2130969559, 2130969618};
	/**
	 * Thirteen values, with 16843071 and 16843072 at indices 0 and 1. Its last five, 2130968895,
	 * 2130968896, 2130968898, 2130968899 and 2130968901, also appear in STYLEABLE_LOWER_F5, which
	 * adds 2130968897 and 2130968900 between them.
	 */
	public static final int[] STYLEABLE_LOWER_O0 = {16843071, 16843072, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750,
			2130968895, 2130968896, 2130968898, 2130968899, 2130968901};
	public static final int[] STYLEABLE_LOWER_P0 = {16843016, 2130968764, 2130968765, 2130968766};
	/**
	 * 42 values, indices 0 to 41. The seven smallest come first, so any value added below
	 * 2130968771 would shift all 35 larger values up one index.
	 */
	public static final int[] STYLEABLE_LOWER_Q0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968771, 2130968772,
			2130968776, 2130968777, 2130968780, 2130968781, 2130968782, 2130968784, 2130968785, 2130968786,
			2130968787, 2130968788, 2130968789, 2130968790, 2130968795, 2130968796, 2130968797, 2130968799,
			2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130969015,
			2130969131, 2130969145, 2130969149, 2130969578, 2130969607, 2130969615, 2130969626, 2130969785,
			2130969800};
	/**
	 * Seven values. 2130969604 and 2130969637, at indices 4 and 6 here, are indices 1 and 2 in
	 * STYLEABLE_LOWER_O3.
	 */
	public static final int[] STYLEABLE_LOWER_F1 = {2130968770, 2130968791, 2130968792, 2130968793, 2130969604, 2130969636, 2130969637};
	public static final int[] STYLEABLE_LOWER_N1 = {2130969166, 2130969168, 2130969169};
	public static final int[] STYLEABLE_LOWER_R1 = {2130968811, 2130968814};
	public static final int[] STYLEABLE_LOWER_U1 = {2130968812, 2130969382, 2130969605};
	/**
	 * 24 values, indices 0 to 23, with 2130969031 to 2130969038 as a consecutive run at indices 4
	 * to 11.
	 */
	public static final int[] STYLEABLE_LOWER_Y1 = {2130968826, 2130968827, 2130968828, 2130968902, 2130969031, 2130969032, 2130969033, 2130969034,
			2130969035, 2130969036, 2130969037, 2130969038, 2130969045, 2130969112, 2130969404, 2130969588,
			2130969590, 2130969681, 2130969827, 2130969829, 2130969830, 2130969837, 2130969840, 2130969843};
	public static final int[] STYLEABLE_LOWER_Z1 = {2130969229, 2130969230};
	/**
	 * Five values. 16843551 at index 1 also leads STYLEABLE_LOWER_W2 and is at index 1 of
	 * STYLEABLE_K4.
	 */
	public static final int[] STYLEABLE_A1 = {16843173, 16843551, 16844359, 2130968630, 2130969210};
	public static final int[] STYLEABLE_B1 = {16843015, 2130968719, 2130968730, 2130968731};
	/**
	 * STYLEABLE_C1, STYLEABLE_D1, STYLEABLE_F1 and STYLEABLE_B2 share a long run of values from
	 * 2130969234 upward, but each adds or omits a few. STYLEABLE_F1 lacks 2130969252, which this
	 * array holds, and STYLEABLE_B2 lacks 2130969268, so the same value lands at different indices
	 * and positions cannot be copied between them.
	 */
	public static final int[] STYLEABLE_C1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968636,
			2130968677, 2130968678, 2130968679, 2130968763, 2130968884, 2130968885, 2130968976, 2130969081,
			2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
			2130969090, 2130969091, 2130969092, 2130969093, 2130969095, 2130969096, 2130969097, 2130969098,
			2130969099, 2130969121, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
			2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
			2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
			2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
			2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
			2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
			2130969281, 2130969282, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
			2130969292, 2130969296, 2130969310, 2130969464, 2130969465, 2130969512, 2130969523, 2130969529,
			2130969554, 2130969555, 2130969556, 2130969868, 2130969870, 2130969872, 2130969901};
	/**
	 * 107 values, indices 0 to 106. It holds 2130969222 and 2130969301, which STYLEABLE_C1 does
	 * not.
	 */
	public static final int[] STYLEABLE_D1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
			16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
			16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968677, 2130968678, 2130968679,
			2130968763, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968881, 2130968884,
			2130968885, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
			2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969095, 2130969096,
			2130969097, 2130969098, 2130969099, 2130969121, 2130969222, 2130969234, 2130969235, 2130969236,
			2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
			2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
			2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
			2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
			2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
			2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969286, 2130969287, 2130969288,
			2130969289, 2130969290, 2130969291, 2130969292, 2130969296, 2130969301, 2130969310};
	public static final int[] STYLEABLE_E1 = {2130968887, 2130969528};
	/**
	 * 122 values, indices 0 to 121. 16843189 and 16843190 sit at indices 13 and 14, pushing the
	 * later shared values two places further along than in STYLEABLE_C1.
	 */
	public static final int[] STYLEABLE_F1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968635, 2130968636, 2130968677, 2130968678, 2130968679, 2130968763, 2130968880, 2130968884,
			2130968885, 2130968952, 2130968976, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
			2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
			2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969121, 2130969234, 2130969235,
			2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
			2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
			2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
			2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
			2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969276, 2130969277,
			2130969278, 2130969279, 2130969281, 2130969282, 2130969286, 2130969287, 2130969288, 2130969289,
			2130969290, 2130969291, 2130969292, 2130969296, 2130969310, 2130969464, 2130969465, 2130969512,
			2130969523, 2130969529, 2130969556, 2130969870, 2130969872};
	public static final int[] STYLEABLE_G1 = {2130969209, 2130969679};
	public static final int[] STYLEABLE_H1 = {16842931, 2130969226, 2130969227, 2130969228, 2130969280, 2130969294, 2130969295};
	/**
	 * Eleven values. 2130968927 to 2130968936 run consecutively except 2130968933, which is found
	 * at index 9 of STYLEABLE_LOWER_A.
	 */
	public static final int[] STYLEABLE_I1 = {2130968646, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968934,
			2130968935, 2130968936, 2130969411};
	public static final int[] STYLEABLE_J1 = {2130968644, 2130968645, 2130968676, 2130968834, 2130968981, 2130969117, 2130969644, 2130969806};
	public static final int[] STYLEABLE_K1 = {2130969001};
	public static final int[] STYLEABLE_L1 = {2130968825, 2130969001, 2130969039, 2130969131, 2130969626, 2130969630};
	/**
	 * Two values. Its first, 2130968680, is the only element of STYLEABLE_LOWER_F2.
	 */
	public static final int[] STYLEABLE_M1 = {2130968680, 2130968681};
	/**
	 * 17 values, indices 0 to 16. 2130968668 and 2130968669 at indices 1 and 2 occur as the same
	 * adjacent pair in STYLEABLE_T2, STYLEABLE_LOWER_I5 and STYLEABLE_LOWER_R7.
	 */
	public static final int[] STYLEABLE_P1 = {16842766, 2130968668, 2130968669, 2130968694, 2130969001, 2130969015, 2130969053, 2130969054,
			2130969131, 2130969143, 2130969402, 2130969544, 2130969578, 2130969607, 2130969615, 2130969626,
			2130969888};
	public static final int[] STYLEABLE_LOWER_F2 = {2130968680};
	public static final int[] STYLEABLE_LOWER_H2 = {2130969198, 2130969317};
	/**
	 * Seven consecutive values, 2130969102 to 2130969108, so each index is the value minus
	 * 2130969102; for example, 2130969105 is at index 3.
	 */
	public static final int[] STYLEABLE_LOWER_K2 = {2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108};
	/**
	 * Ten values. 2130969110 at index 7 also appears in STYLEABLE_C and STYLEABLE_D5.
	 */
	public static final int[] STYLEABLE_LOWER_L2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969100, 2130969109, 2130969110, 2130969111,
			2130969877};
	public static final int[] STYLEABLE_LOWER_M2 = {16843017, 16843264, 2130969113};
	/**
	 * STYLEABLE_LOWER_R2 is this array without its middle value 16842960, so 16842961 is at index
	 * 2 here but at index 1 there.
	 */
	public static final int[] STYLEABLE_LOWER_Q2 = {16842755, 16842960, 16842961};
	public static final int[] STYLEABLE_LOWER_R2 = {16842755, 16842961};
	public static final int[] STYLEABLE_LOWER_S2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051};
	public static final int[] STYLEABLE_LOWER_T2 = {16843173, 16844052};
	/**
	 * Fourteen values, with 2130969159 to 2130969162 consecutive at indices 5 to 8.
	 */
	public static final int[] STYLEABLE_LOWER_U2 = {2130968632, 2130968691, 2130968713, 2130968903, 2130968923, 2130969159, 2130969160, 2130969161,
			2130969162, 2130969495, 2130969580, 2130969581, 2130969585, 2130969919};
	public static final int[] STYLEABLE_LOWER_V2 = {2130969344, 2130969345, 2130969346, 2130969497, 2130969499, 2130969500, 2130969503};
	/**
	 * 19 values, indices 0 to 18. 16843551 to 16843560 fill indices 0 to 9 without a gap.
	 */
	public static final int[] STYLEABLE_LOWER_W2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968926, 2130969116, 2130969464, 2130969466, 2130969868, 2130969870,
			2130969872};
	/**
	 * STYLEABLE_LOWER_Z2 matches this array in its first 16 values, and both hold 21. The last
	 * five are offset by one: 2130969921 to 2130969925 here, 2130969920 to 2130969924 there. So
	 * 2130969921 is index 16 here but index 17 in STYLEABLE_LOWER_Z2.
	 */
	public static final int[] STYLEABLE_LOWER_X2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968926, 2130969116, 2130969464, 2130969466, 2130969870, 2130969872, 2130969921,
			2130969922, 2130969923, 2130969924, 2130969925};
	/**
	 * Twelve values, with 2130969518 to 2130969521 consecutive at indices 6 to 9.
	 */
	public static final int[] STYLEABLE_LOWER_Y2 = {2130968926, 2130968976, 2130969116, 2130969207, 2130969466, 2130969512, 2130969518, 2130969519,
			2130969520, 2130969521, 2130969638, 2130969870};
	public static final int[] STYLEABLE_LOWER_Z2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968926, 2130969116, 2130969464, 2130969466, 2130969870, 2130969872, 2130969920,
			2130969921, 2130969922, 2130969923, 2130969924};
	public static final int[] STYLEABLE_A2 = {2130969116, 2130969466, 2130969467, 2130969468, 2130969484, 2130969486, 2130969487, 2130969874,
			2130969875, 2130969876, 2130969898, 2130969899, 2130969900};
	/**
	 * 76 values, indices 0 to 75. Its last four, 2130969401, 2130969406, 2130969413 and
	 * 2130969417, are not in STYLEABLE_C1.
	 */
	public static final int[] STYLEABLE_B2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130968677, 2130968678, 2130968679, 2130968763, 2130968884, 2130968885, 2130969121, 2130969234,
			2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
			2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
			2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
			2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
			2130969267, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
			2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969286, 2130969287,
			2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969296, 2130969310, 2130969401,
			2130969406, 2130969413, 2130969417};
	public static final int[] STYLEABLE_C2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968959, 2130968967, 2130969407, 2130969625};
	public static final int[] STYLEABLE_D2 = {16842931, 16842996, 16842997, 16843137};
	public static final int[] STYLEABLE_E2 = {2130969163, 2130969167};
	public static final int[] STYLEABLE_F2 = {16843436, 16843437};
	public static final int[] STYLEABLE_G2 = {2130968661, 2130968662, 2130968663, 2130968664};
	/**
	 * Six consecutive values, 2130969354 to 2130969359, so each index is the value minus
	 * 2130969354. The same holds for STYLEABLE_G2 above with base 2130968661 and for
	 * STYLEABLE_LOWER_W4 with base 2130969418.
	 */
	public static final int[] STYLEABLE_L2 = {2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359};
	public static final int[] STYLEABLE_M2 = {16843296, 16843916, 2130969631, 2130969632, 2130969633, 2130969634};
	public static final int[] STYLEABLE_T2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668, 2130968669, 2130968911,
			2130969001, 2130969144, 2130969146, 2130969147, 2130969148, 2130969150, 2130969151, 2130969578,
			2130969607, 2130969615, 2130969683, 2130969684, 2130969842};
	public static final int[] STYLEABLE_LOWER_O3 = {2130968769, 2130969604, 2130969637};
	/**
	 * Ten values. Its last, 2130969943, is the largest number in any array here and is still below
	 * Integer.MAX_VALUE (2147483647), so every literal fits a positive int.
	 */
	public static final int[] STYLEABLE_LOWER_S3 = {16843277, 2130968942, 2130968943, 2130968944, 2130968945, 2130969480, 2130969562, 2130969941,
			2130969942, 2130969943};
	public static final int[] STYLEABLE_B3 = {16843191, 16843192, 16843193, 16843194, 2130969179, 2130969191, 2130969192, 2130969199,
			2130969200, 2130969204};
	public static final int[] STYLEABLE_M3 = {16843237, 2130968747, 2130968771, 2130968773, 2130968774, 2130968775, 2130968776, 2130969578,
			2130969607, 2130969615, 2130969673, 2130969683, 2130969684};
	/**
	 * Eleven values. STYLEABLE_B1 shares three of them (16843015, 2130968719, 2130968730), and
	 * STYLEABLE_LOWER_A4 consists of 2130968730 and 2130969890. STYLEABLE_LOWER_Z5 holds only
	 * 2130969890, which is the last value here, at index 10.
	 */
	public static final int[] STYLEABLE_N3 = {16843015, 2130968719, 2130968721, 2130968723, 2130968724, 2130968730, 2130968762, 2130968778,
			2130969018, 2130969024, 2130969890};
	public static final int[] STYLEABLE_Y3 = {2130969674, 2130969675};
	public static final int[] STYLEABLE_Z3 = {2130968960, 2130968965, 2130968966, 2130968968, 2130969215};
	public static final int[] STYLEABLE_LOWER_A4 = {2130968730, 2130969890};
	/**
	 * Holds only 2130969607 and 2130969615. That pair recurs side by side in STYLEABLE_Q (indices
	 * 20 and 21), STYLEABLE_LOWER_Q0, STYLEABLE_P1, STYLEABLE_T2, STYLEABLE_M3, STYLEABLE_F4,
	 * STYLEABLE_LOWER_F5, STYLEABLE_LOWER_I5 and STYLEABLE_T5.
	 */
	public static final int[] STYLEABLE_LOWER_D4 = {2130969607, 2130969615};
	public static final int[] STYLEABLE_LOWER_G4 = {2130969809, 2130969810, 2130969811, 2130969861, 2130969862, 2130969863};
	/**
	 * STYLEABLE_LOWER_L4 differs from this array only at index 0, where it has 16842804 and this
	 * array has 16843958. Indices 1 and 2 hold the same values in both.
	 */
	public static final int[] STYLEABLE_LOWER_H4 = {16843958, 16844159, 2130969316};
	public static final int[] STYLEABLE_LOWER_L4 = {16842804, 16844159, 2130969316};
	public static final int[] STYLEABLE_LOWER_P4 = {2130968813, 2130969208};
	public static final int[] STYLEABLE_LOWER_S4 = {2130969338, 2130969340, 2130969474, 2130969692, 2130969828};
	/**
	 * Six values. STYLEABLE_LOWER_U4 contains five of them, all but 16843232, at its indices 1, 2,
	 * 4, 5 and 6.
	 */
	public static final int[] STYLEABLE_LOWER_T4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	/**
	 * 23 values, indices 0 to 22. 2130969150 and 2130969151 sit at indices 18 and 19, and they are
	 * also adjacent in STYLEABLE_T2.
	 */
	public static final int[] STYLEABLE_LOWER_U4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968631, 2130968888,
			2130969150, 2130969151, 2130969483, 2130969620, 2130969851};
	public static final int[] STYLEABLE_LOWER_V4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969543, 2130969685};
	public static final int[] STYLEABLE_LOWER_W4 = {2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423};
	public static final int[] STYLEABLE_LOWER_X4 = {2130968635, 2130968636, 2130968976, 2130969463, 2130969465, 2130969512, 2130969554, 2130969555,
			2130969556, 2130969870};
	public static final int[] STYLEABLE_LOWER_Y4 = {2130969485, 2130969488};
	public static final int[] STYLEABLE_LOWER_Z4 = {2130968641, 2130968925, 2130969222, 2130969424, 2130969464, 2130969627};
	public static final int[] STYLEABLE_A4 = {2130968946, 2130969223};
	public static final int[] STYLEABLE_B4 = {2130969736, 2130969737, 2130969738};
	public static final int[] STYLEABLE_C4 = {16843093, 16843097, 16843173, 2130969343, 2130969607};
	public static final int[] STYLEABLE_D4 = {2130968668, 2130969001, 2130969176, 2130969177, 2130969183, 2130969184, 2130969188, 2130969189,
			2130969190, 2130969202, 2130969203, 2130969204, 2130969213, 2130969408};
	public static final int[] STYLEABLE_E4 = {2130969124, 2130969186, 2130969410, 2130969497, 2130969503};
	/**
	 * 35 values, indices 0 to 34, with 2130969191 to 2130969197 running consecutively at indices
	 * 17 to 23.
	 */
	public static final int[] STYLEABLE_F4 = {16842931, 16842964, 16842973, 16843039, 2130968697, 2130968965, 2130968966, 2130968992,
			2130969001, 2130969124, 2130969177, 2130969180, 2130969182, 2130969183, 2130969184, 2130969185,
			2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
			2130969201, 2130969204, 2130969205, 2130969408, 2130969607, 2130969615, 2130969686, 2130969687,
			2130969688, 2130969689, 2130969852};
	public static final int[] STYLEABLE_G4 = {2130968810, 2130969734};
	/**
	 * 19 values, with 2130969656 to 2130969660 filling indices 11 to 15.
	 */
	public static final int[] STYLEABLE_H4 = {2130968647, 2130968973, 2130968974, 2130968975, 2130969315, 2130969397, 2130969405, 2130969469,
			2130969478, 2130969490, 2130969579, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660,
			2130969853, 2130969854, 2130969855};
	public static final int[] STYLEABLE_I4 = {16843126, 16843465, 2130969494};
	/**
	 * One value, so index 0 is the only valid index. STYLEABLE_L4, STYLEABLE_Q4 and STYLEABLE_R4
	 * below are also single-element arrays, and STYLEABLE_L4's value 2130969382 is at index 1 of
	 * STYLEABLE_LOWER_U1.
	 */
	public static final int[] STYLEABLE_J4 = {2130969670};
	public static final int[] STYLEABLE_K4 = {16842972, 16843551, 2130969268, 2130969464, 2130969901};
	public static final int[] STYLEABLE_L4 = {2130969382};
	public static final int[] STYLEABLE_N4 = {2130969415, 2130969893};
	public static final int[] STYLEABLE_O4 = {2130969496, 2130969502};
	public static final int[] STYLEABLE_P4 = {16842948, 16842987, 16842993, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
			2130969224, 2130969577, 2130969643, 2130969662};
	public static final int[] STYLEABLE_Q4 = {2130969171};
	public static final int[] STYLEABLE_R4 = {2130968687};
	public static final int[] STYLEABLE_T4 = {16842970, 16843039, 16843296, 16843364, 2130968815, 2130968879, 2130968948, 2130969119,
			2130969152, 2130969221, 2130969557, 2130969558, 2130969592, 2130969593, 2130969690, 2130969699,
			2130969902};
	/**
	 * Ten values from 2130968906 to 2130968916, consecutive except that 2130968911 is absent; that
	 * value appears in STYLEABLE_T2.
	 */
	public static final int[] STYLEABLE_U4 = {2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968912, 2130968913, 2130968914,
			2130968915, 2130968916};
	public static final int[] STYLEABLE_LOWER_F5 = {2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130969607,
			2130969615, 2130969683, 2130969684};
	/**
	 * 22 values, indices 0 to 21. 2130969857, at index 18 here, is at index 6 in STYLEABLE_F.
	 */
	public static final int[] STYLEABLE_LOWER_G5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969122, 2130969123, 2130969211, 2130969212,
			2130969807, 2130969808, 2130969812, 2130969813, 2130969814, 2130969818, 2130969819, 2130969820,
			2130969824, 2130969857, 2130969858, 2130969859, 2130969864};
	public static final int[] STYLEABLE_LOWER_H5 = {2130969640, 2130969641, 2130969642};
	public static final int[] STYLEABLE_LOWER_I5 = {16843039, 2130968616, 2130968638, 2130968665, 2130968668, 2130968669, 2130969001, 2130969398,
			2130969607, 2130969615};
	/**
	 * Five values. The last, 2130969537, is also at index 22 of STYLEABLE_LOWER_A.
	 */
	public static final int[] STYLEABLE_LOWER_T5 = {16842930, 16843126, 16843131, 16843362, 2130969537};
	/**
	 * Two values. 2130968886 at index 1 is also at index 0 of STYLEABLE_LOWER_P7.
	 */
	public static final int[] STYLEABLE_LOWER_U5 = {16842960, 2130968886};
	public static final int[] STYLEABLE_LOWER_V5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] STYLEABLE_LOWER_W5 = {16843161};
	public static final int[] STYLEABLE_LOWER_X5 = {2130968949};
	public static final int[] STYLEABLE_LOWER_Y5 = {16843044, 16843045, 16843074, 2130969628, 2130969655, 2130969701, 2130969702, 2130969704,
			2130969815, 2130969816, 2130969817, 2130969856, 2130969866, 2130969867};
	public static final int[] STYLEABLE_LOWER_Z5 = {2130969890};
	public static final int[] STYLEABLE_B5 = {16842754, 16842994, 16843087};
	/**
	 * 26 values spanning 2130969705 to 2130969732, with 2130969727 and 2130969729 absent. Up to
	 * index 21 each index is the value minus 2130969705. After that the gaps shift it, so
	 * 2130969728 is at index 22, not 23.
	 */
	public static final int[] STYLEABLE_C5 = {2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712,
			2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720,
			2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969728, 2130969730,
			2130969731, 2130969732};
	public static final int[] STYLEABLE_D5 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130969101, 2130969110, 2130969739, 2130969795};
	public static final int[] STYLEABLE_R5 = {2130969790};
	/**
	 * 67 values, so valid indices run from 0 to 66. The first seven are all below 2130968702, the
	 * smallest of the rest.
	 */
	public static final int[] STYLEABLE_T5 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968702, 2130968703,
			2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711,
			2130968712, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969007,
			2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969019, 2130969020, 2130969021,
			2130969022, 2130969023, 2130969025, 2130969026, 2130969030, 2130969126, 2130969127, 2130969128,
			2130969129, 2130969135, 2130969136, 2130969137, 2130969138, 2130969507, 2130969508, 2130969509,
			2130969510, 2130969511, 2130969525, 2130969526, 2130969527, 2130969540, 2130969541, 2130969542,
			2130969607, 2130969615, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969696,
			2130969697, 2130969698};
	public static final int[] STYLEABLE_LOWER_H7 = {16842804, 2130969013, 2130969014};
	/**
	 * 30 values, indices 0 to 29. 2130968889 to 2130968894 at indices 5 to 10 also appear
	 * consecutively in STYLEABLE_LOWER_A at indices 3 to 8.
	 */
	public static final int[] STYLEABLE_LOWER_L7 = {16842927, 16843072, 2130968720, 2130968823, 2130968824, 2130968889, 2130968890, 2130968891,
			2130968892, 2130968893, 2130968894, 2130969337, 2130969339, 2130969399, 2130969408, 2130969472,
			2130969473, 2130969537, 2130969691, 2130969693, 2130969694, 2130969827, 2130969831, 2130969832,
			2130969833, 2130969834, 2130969835, 2130969836, 2130969838, 2130969839};
	public static final int[] STYLEABLE_LOWER_M7 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968668};
	/**
	 * Twelve values. 16843552 to 16843560 at indices 0 to 8 match indices 1 to 9 of
	 * STYLEABLE_LOWER_W2, which starts one value lower at 16843551.
	 */
	public static final int[] STYLEABLE_LOWER_N7 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130969868};
	public static final int[] STYLEABLE_LOWER_O7 = {16842960, 2130968654, 2130968882, 2130968883, 2130968996, 2130969223, 2130969461, 2130969512,
			2130969663, 2130969869, 2130969871};
	public static final int[] STYLEABLE_LOWER_P7 = {2130968886, 2130969571, 2130969572, 2130969573, 2130969574};
	public static final int[] STYLEABLE_LOWER_Q7 = {16842752, 16842970, 2130969498, 2130969501, 2130969805};
	public static final int[] STYLEABLE_LOWER_R7 = {16842964, 2130968668, 2130968669};
	/**
	 * One value, 16842948. It is also index 0 of STYLEABLE_C1, STYLEABLE_D1, STYLEABLE_F1,
	 * STYLEABLE_B2 and STYLEABLE_P4, and index 1 of STYLEABLE_C2.
	 */
	public static final int[] STYLEABLE_LOWER_S7 = {16842948};
	/**
	 * Three values. 16842994 at index 1 also opens STYLEABLE_LOWER_G and sits at index 1 of
	 * STYLEABLE_B5.
	 */
	public static final int[] STYLEABLE_LOWER_T7 = {16842960, 16842994, 16842995};
}
