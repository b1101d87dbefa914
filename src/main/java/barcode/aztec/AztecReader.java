package barcode.aztec;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import f4.c;
import f4.d;
import f4.l;
import f4.m;
import f4.n;
import f4.o_2;
import f4.p_2;

import java.util.List;
import java.util.Map;

import m4.e;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class AztecReader implements l {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return a representation of the decoded barcode
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public m b(c image) throws NotFoundException, FormatException {
    // Delegates with no hints, so no result point callback is invoked.
    return a(image, null);
  }

  @Override
  public m a(c image, Map<d,?> hints)
      throws NotFoundException, FormatException {

    NotFoundException notFoundException = null;
    FormatException formatException = null;
    // One detector serves both attempts.
    i4.a_2 detector = new i4.a_2(image.a());
    o_2[] points = null;
    e decoderResult = null;
    try {
      AztecDetectionResult detectorResult = detector.a(false);
      points = detectorResult.b;
      decoderResult = new h4.a_2().a(detectorResult);
    } catch (NotFoundException nfe) {
      notFoundException = nfe;
    } catch (FormatException fe) {
      formatException = fe;
    }
    // The second attempt, with the detector flag set, runs only if the first produced no result.
    if (decoderResult == null) {
      try {
        AztecDetectionResult detectorResult = detector.a(true);
        points = detectorResult.b;
        decoderResult = new h4.a_2().a(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // Errors from the first attempt take priority, NotFoundException before FormatException.
        // The second attempt's error is thrown only when the first recorded none.
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw e;
      }
    }
    if (hints != null) {
      // Every corner point is reported to the callback when the hints supply one.
      p_2 rpcb = (p_2) hints.get(d.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        for (o_2 point : points) {
          rpcb.a(point);
        }
      }
    }
    m result = new m(decoderResult.b,
        decoderResult.a,
        points,
        f4.a_2.AZTEC,
        0
    );
    List<byte[]> byteSegments = decoderResult.c;
    if (byteSegments != null) {
      result.b(n.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.d;
    if (ecLevel != null) {
      result.b(n.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    result.b(n.SYMBOLOGY_IDENTIFIER, "]z" + decoderResult.h);
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

}
