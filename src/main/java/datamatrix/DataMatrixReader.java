/*
 * Decodes a Data Matrix symbol from a binarized image into a Result. With the PURE_BARCODE hint it
 * assumes an upright symbol: it measures the module size from the first black run at the top-left
 * on-bit and samples one pixel per module. Otherwise it asks Detector for four points, orders them
 * by counting transitions along their sides, estimates a better fourth corner, pads the shape
 * outward, rounds module counts to even numbers and samples a perspective-corrected grid. Both
 * paths pass the sampled BitMatrix to the one shared Decoder and copy its text, raw bytes, byte
 * segments and error-correction level into the Result.
 */
package datamatrix;

import common.BitMatrix;
import common.DecoderResult;
import common.GridSampler;
import common.PerspectiveTransform;

import decoder.Decoder;

import detector.Detector;

import java.util.ArrayList;
import java.util.EnumMap;

import zxing.BarcodeFormat;
import zxing.BinaryBitmap;
import zxing.ChecksumException;
import zxing.DecodeHintType;
import zxing.FormatException;
import zxing.NotFoundException;
import zxing.Reader;
import zxing.Result;
import zxing.ResultMetadataType;
import zxing.ResultPoint;

public final class DataMatrixReader implements Reader {
    /**
     * Shared zero-length array used as the result points of a pure decode, which locates no
     * corners.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    /**
     * Every call of decode reuses this one Decoder to read the sampled module grid.
     */
    public final Decoder detector = new Decoder();

    /**
     * The reader keeps no per-call state, so there is nothing to clear.
     */
    @Override
    public final void reset() {

    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap, EnumMap enumMap) throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decodedData;
        ResultPoint[] resultPointArr;
        // The pure path runs only when a hint map is given and holds PURE_BARCODE; a null map
        // takes the detector path.
        boolean containsKey = enumMap != null && enumMap.containsKey(DecodeHintType.PURE_BARCODE);
        Decoder matrixDecoder = this.detector;
        if (containsKey) {
            // Pure barcode: take one sample per module straight from the on-bit bounds
            BitMatrix matrix = binaryBitmap.getBlackMatrix();
            int[] topLeft = matrix.getTopLeftOnBit();
            int[] bottomRight = matrix.getBottomRightOnBit();
            // Either bound being null ends the decode with NotFoundException.
            if (topLeft == null || bottomRight == null) {
                throw NotFoundException.INSTANCE;
            }
            int x = topLeft[0];
            int y = topLeft[1];
            int width;
            // Walk the first black run to measure the module size
            while (true) {
                width = matrix.width;
                if (x >= width || !matrix.get(x, y)) {
                    break;
                }
                x++;
            }
            // If the run reaches the right edge, its end cannot be found, so no module size can be
            // measured.
            if (x == width) {
                throw NotFoundException.INSTANCE;
            }
            int left = topLeft[0];
            // The first black run counts as one module. For example, a top-left at x=10 with the
            // first white pixel at x=14 gives a moduleSize of 4.
            int moduleSize = x - left;
            if (moduleSize == 0) {
                throw NotFoundException.INSTANCE;
            }
            int top = topLeft[1];
            int bottom = bottomRight[1];
            // Module counts come from the on-bit bounding box. A box from x=10 to x=49 is 40
            // pixels wide, so with moduleSize 4 it is 10 modules; integer division drops leftover
            // pixels.
            int matrixWidth = ((bottomRight[0] - left) + 1) / moduleSize;
            int matrixHeight = ((bottom - top) + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.INSTANCE;
            }
            // Samples start half a module inside the bounds so that each one lands near a module's
            // center. With moduleSize 4, columns are sampled at left+2, left+6, and so on.
            int nudge = moduleSize / 2;
            int startY = top + nudge;
            int startX = left + nudge;
            BitMatrix bitMatrix2 = new BitMatrix(matrixWidth, matrixHeight);

            for (int row = 0; row < matrixHeight; row++) {
                int sampleY = (row * moduleSize) + startY;
                for (int column = 0; column < matrixWidth; column++) {
                    // A module is marked black when its one sampled pixel is black; there is no
                    // averaging.
                    if (matrix.get((column * moduleSize) + startX, sampleY)) {
                        bitMatrix2.set(column, row);
                    }
                }
            }

            decodedData = matrixDecoder.decode(bitMatrix2);
            resultPointArr = EMPTY_POINTS;
        } else {
            // Locate the symbol corners, then sample a perspective-corrected grid
            BitMatrix bitMatrix1 = binaryBitmap.getBlackMatrix();
            Detector matrixLocator = new Detector(bitMatrix1);
            // Four points are read from the result, so it must hold at least four.
            ResultPoint[] detectSolid1 = matrixLocator.rectangleDetector.detect();

            ResultPoint solidOne = detectSolid1[0];
            ResultPoint solidTwo = detectSolid1[1];
            ResultPoint solidThree = detectSolid1[3];
            ResultPoint solidFour = detectSolid1[2];

            int solidOneTwoSideLength = matrixLocator.transitionsBetween(solidOne, solidTwo);
            int solidTwoFourSideLength = matrixLocator.transitionsBetween(solidTwo, solidThree);
            int solidThreeFourSideLength = matrixLocator.transitionsBetween(solidThree, solidFour);
            int solidOneFourSideLength = matrixLocator.transitionsBetween(solidFour, solidOne);
            ResultPoint[] corners = {solidFour, solidOne, solidTwo, solidThree};

            // These three checks keep a running minimum of the side counts and rotate corners so
            // that the side with the fewest transitions runs from corners[1] to corners[2]. On a
            // tie the earlier side wins. For example, counts of 12, 5, 12 and 12 take only the
            // first branch, giving One, Two, Three, Four.
            if (solidOneTwoSideLength > solidTwoFourSideLength) {
                corners[0] = solidOne;
                corners[1] = solidTwo;
                corners[2] = solidThree;
                corners[3] = solidFour;
                solidOneTwoSideLength = solidTwoFourSideLength;
            }
            if (solidOneTwoSideLength > solidThreeFourSideLength) {
                corners[0] = solidTwo;
                corners[1] = solidThree;
                corners[2] = solidFour;
                corners[3] = solidOne;
                solidOneTwoSideLength = solidThreeFourSideLength;
            }
            if (solidOneTwoSideLength > solidOneFourSideLength) {
                corners[0] = solidThree;
                corners[1] = solidFour;
                corners[2] = solidOne;
                corners[3] = solidTwo;
            }
            ResultPoint solid1 = corners[0];
            ResultPoint solid2 = corners[1];
            ResultPoint solid3 = corners[2];
            ResultPoint solid4 = corners[3];
            // This is the transition count from solid1 to solid4, plus one, times four (for
            // example, 9 becomes 40). It is used as the shift amount at both ends of the
            // solid2–solid3 side.
            int distance_solid1_4_ceil4times = (matrixLocator.transitionsBetween(solid1, solid4) + 1) << 2;

            ResultPoint expandPoint1 = Detector.shiftPoint(solid2, solid3, distance_solid1_4_ceil4times);
            ResultPoint expandPoint2 = Detector.shiftPoint(solid3, solid2, distance_solid1_4_ceil4times);

            // The shifted point with fewer transitions to its opposite corner decides the order.
            // Fewer from the solid2 end keeps solid1 first; otherwise, including on a tie, the
            // order rotates by one.
            if (matrixLocator.transitionsBetween(expandPoint1, solid1) < matrixLocator.transitionsBetween(expandPoint2, solid4)) {
                corners[0] = solid1;
                corners[1] = solid2;
                corners[2] = solid3;
                corners[3] = solid4;
            } else {
                corners[0] = solid2;
                corners[1] = solid3;
                corners[2] = solid4;
                corners[3] = solid1;
            }
            ResultPoint resultPoint1 = corners[0];
            ResultPoint resultPoint2 = corners[1];
            ResultPoint resultPoint3 = corners[2];
            ResultPoint resultPoint4 = corners[3];
            int distance_resultPoint1_4 = matrixLocator.transitionsBetween(resultPoint1, resultPoint4);

            // Each corner next to resultPoint2 is shifted toward it. The amount is taken from the
            // opposite side's count, plus one, times four.
            ResultPoint result1 = Detector.shiftPoint(resultPoint1, resultPoint2, ((matrixLocator.transitionsBetween(resultPoint2, resultPoint4) + 1) << 2));
            ResultPoint result2 = Detector.shiftPoint(resultPoint3, resultPoint2, ((distance_resultPoint1_4 + 1) << 2));

            int resultDistance1 = matrixLocator.transitionsBetween(result1, resultPoint4);
            int resultDistance2 = matrixLocator.transitionsBetween(result2, resultPoint4);

            // Two candidates for the fourth corner
            ResultPoint resultTemp = new ResultPoint((resultPoint3.x - resultPoint2.x) / (float) (resultDistance1 + 1) + resultPoint4.x, (resultPoint3.y - resultPoint2.y) / (float) (resultDistance1 + 1) + resultPoint4.y);
            // Like resultTemp, which moves resultPoint4 by
            // (resultPoint3−resultPoint2)/(resultDistance1+1), this candidate moves it by
            // (resultPoint1−resultPoint2)/(resultDistance2+1). A side of (40,0) pixels with a
            // count of 9 gives a shift of 4 pixels.
            ResultPoint resultTemp2 = new ResultPoint((resultPoint1.x - resultPoint2.x) / (float) (resultDistance2 + 1) + resultPoint4.x, (resultPoint1.y - resultPoint2.y) / (float) (resultDistance2 + 1) + resultPoint4.y);

            // If only one candidate passes isValid, it is used. If neither passes, the corner
            // becomes null and the decode fails below. If both pass, the one with more total
            // transitions to result1 and result2 is kept, and a tie keeps resultTemp2.
            if (!matrixLocator.isValid(resultTemp)) {
                if (matrixLocator.isValid(resultTemp2)) {
                    resultTemp = resultTemp2;
                } else {
                    resultTemp = null;
                }
            } else if (matrixLocator.isValid(resultTemp2)) {
                int l1 = matrixLocator.transitionsBetween(result1, resultTemp) + matrixLocator.transitionsBetween(result2, resultTemp);
                int l2 = matrixLocator.transitionsBetween(result1, resultTemp2) + matrixLocator.transitionsBetween(result2, resultTemp2);
                if (l1 <= l2) {
                    resultTemp = resultTemp2;
                }
            }

            corners[3] = resultTemp;
            if (resultTemp == null) {
                throw NotFoundException.INSTANCE;
            }

            ResultPoint p1 = corners[0];
            ResultPoint p2 = corners[1];
            ResultPoint p3 = corners[2];
            ResultPoint p4 = corners[3];
            int p1_p4_dis = matrixLocator.transitionsBetween(p1, p4) + 1;
            ResultPoint p1_p2 = Detector.shiftPoint(p1, p2, ((matrixLocator.transitionsBetween(p3, p4) + 1) << 2));
            ResultPoint p3_p2 = Detector.shiftPoint(p3, p2, ((p1_p4_dis) << 2));
            int p1_p2_dis = matrixLocator.transitionsBetween(p1_p2, p4);
            int p3_p2_dis = matrixLocator.transitionsBetween(p3_p2, p4);
            // Round the module counts up to even numbers
            if ((p1_p2_dis + 1 & 1) == 1) {
                p1_p2_dis += 2;
            } else {
                p1_p2_dis += 1;
            }
            // The other side follows the same rule, so 7 gives 8 and 4 gives 6.
            int p3_p4_with2 = p3_p2_dis + 1;
            if ((p3_p4_with2 & 1) == 1) {
                p3_p4_with2 += 1;
            }
            // The corners are first pushed away from their centroid, which grows the quadrilateral
            // outward.
            float centerX = (p1.x + p2.x + p3.x + p4.x) / 4.0f;
            float centerY = (p1.y + p2.y + p3.y + p4.y) / 4.0f;
            ResultPoint p1ff = Detector.moveAway(p1, centerX, centerY);
            ResultPoint p2ff = Detector.moveAway(p2, centerX, centerY);
            ResultPoint p3ff = Detector.moveAway(p3, centerX, centerY);
            ResultPoint p4ff = Detector.moveAway(p4, centerX, centerY);
            // Each padded corner is then shifted twice, once toward each of its neighbours in the
            // p1–p2–p3–p4 cycle. The rounded counts times four are the shift amounts.
            ResultPoint p1_p2_f = Detector.shiftPoint(p1ff, p2ff, p3_p4_with2 << 2);
            ResultPoint p2_p3_f = Detector.shiftPoint(p1_p2_f, p4ff, p1_p2_dis << 2);
            ResultPoint p3_p4_f = Detector.shiftPoint(p2ff, p1ff, p3_p4_with2 << 2);
            ResultPoint p4_p1_f = Detector.shiftPoint(p3_p4_f, p3ff, p1_p2_dis << 2);
            ResultPoint p3_p1_f = Detector.shiftPoint(p3ff, p4ff, p3_p4_with2 << 2);
            ResultPoint p1_p4_f = Detector.shiftPoint(p3_p1_f, p2ff, p1_p2_dis << 2);
            ResultPoint p4_p3_f = Detector.shiftPoint(p4ff, p3ff, p3_p4_with2 << 2);
            ResultPoint p2_p4_f = Detector.shiftPoint(p4_p3_f, p1ff, p1_p2_dis << 2);
            ResultPoint[] resultPointArr2 = new ResultPoint[4];
            // Entries 0 to 3 are the final positions of p1, p2, p3 and p4 in that order.
            resultPointArr2[0] = p2_p3_f;
            resultPointArr2[1] = p4_p1_f;
            resultPointArr2[2] = p1_p4_f;
            resultPointArr2[3] = p2_p4_f;

            ResultPoint final_result1 = resultPointArr2[0];
            ResultPoint final_result2 = resultPointArr2[1];
            ResultPoint final_result3 = resultPointArr2[2];
            ResultPoint final_result4 = resultPointArr2[3];
            // The final side counts get the same treatment: plus one, then rounded up to even. So
            // 13 stays at 14, and 14 becomes 16.
            int result_dis1 = matrixLocator.transitionsBetween(final_result1, final_result4) + 1;
            int result_dis2 = matrixLocator.transitionsBetween(final_result3, final_result4) + 1;

            int fianl_result_dis1 = result_dis1;
            if ((result_dis1 & 1) == 1) {
                fianl_result_dis1 = result_dis1 + 1;
            }

            int fianl_result_dis2 = result_dis2;
            if ((result_dis2 & 1) == 1) {
                fianl_result_dis2 = result_dis2 + 1;
            }

            // Nearly square symbols are treated as square
            if (fianl_result_dis1 * 4 < fianl_result_dis2 * 7 && fianl_result_dis2 * 4 < fianl_result_dis1 * 7) {
                fianl_result_dis1 = Math.max(fianl_result_dis1, fianl_result_dis2);
                fianl_result_dis2 = fianl_result_dis1;
            }

            // The grid's cell-center corners, from (0.5,0.5) to (dim−0.5), are mapped onto
            // final_result1, final_result4, final_result3 and final_result2 in turn.
            BitMatrix bitMatrix3 = GridSampler.sampleGrid(bitMatrix1, fianl_result_dis1, fianl_result_dis2, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, 0.5f + (fianl_result_dis1 - 1), 0.5f, 0.5f + (fianl_result_dis1 - 1), 0.5f + (fianl_result_dis2 - 1), 0.5f, 0.5f + (fianl_result_dis2 - 1), final_result1.x, final_result1.y, final_result4.x, final_result4.y, final_result3.x, final_result3.y, final_result2.x, final_result2.y));

            // The result points are reported in the order 1, 2, 3, 4, which differs from the order
            // used by the transform.
            resultPointArr = new ResultPoint[]{final_result1, final_result2, final_result3, final_result4};

            decodedData = matrixDecoder.decode(bitMatrix3);
        }

        Result decodeResult = new Result(decodedData.text, decodedData.rawBytes, resultPointArr, BarcodeFormat.DATA_MATRIX);
        ArrayList byteSegments = decodedData.byteSegments;
        // Metadata is attached only for values the decoder actually produced.
        if (byteSegments != null) {
            decodeResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decodedData.ecLevel;
        if (ecLevel != null) {
            decodeResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return decodeResult;
    }

}
