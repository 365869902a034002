package unnamed;

/**
 * One permutation step over a state; implementations say which of the buffers they use.
 */
public interface Permutation {
    void permute(byte[] input, byte[] output);
}
