package barcode.aztec;

import f4.o_2;

import m4.g;

/**
 * <p>Extends {@link g} by attaching the symbol parameters found by the detector.</p>
 *
 */
public final class AztecDetectionResult extends g {

  /**
   * Records whether the symbol is compact rather than full-range, plus its data codeword count and
   * layer count, as found by the detector.
   */
  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;

  public AztecDetectionResult(m4.b_2 bits,
                              o_2[] corners,
                              boolean compact,
                              int nbDatablocks,
                              int nbLayers) {
    super(bits, corners);
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }

}
