/*
 * Applies a fixed Boolean circuit to the words of one KeccakState object, updating its fields in
 * place each time permute runs. The class keeps only a reference to that state, so every holder of
 * the same object sees the new word values after a call. The permute body is straight-line code
 * built solely from AND, AND-NOT, OR and XOR assignments, with no loops, branches, shifts or
 * rotations, so each bit position of every result depends only on that same bit position of the
 * words it reads. Many word fields double as scratch slots that are written, read and overwritten
 * within the method, so the order of statements carries meaning and cannot be changed freely.
 */
package unnamed;

/**
 * Each instance is bound to a single state for its lifetime because the field is final; repeated
 * permute calls on one instance keep transforming the same words, each call starting from whatever
 * the previous call, or any other code sharing that state, left behind.
 */
final class KeccakPermutation implements Permutation {
  /**
   * Holds the very object passed to the constructor, not a copy, since the constructor assigns it
   * directly. A null state is accepted here and only fails later, with a NullPointerException at
   * the first field access inside permute.
   */
  private final KeccakState state;

  /**
   * Reachable only from the other constructor in this class, so all construction from outside goes
   * through the two-argument form.
   */
  private KeccakPermutation(final KeccakState state) {
    this.state = state;
  }

  /**
   * The byte argument is never read: every value yields an identical instance, and the call simply
   * forwards the state to the private constructor.
   */
  KeccakPermutation(final KeccakState state, final byte ignored) {
    this(state);
  }

  // Mixes the words of the shared state in place; the two buffers are neither read nor written.
  @Override
  public final void permute(final byte[] input, final byte[] output) {
    // Opening group reads word29, word45, word53 and word103 and derives values such as word141,
    // word77, word140, word112 and word129 that stay untouched until they are combined with the
    // freshly updated word37. For example, word29 = 1100 and word45 = 1010 give word118 = 0100
    // here, which is XORed into word149 on the next line before word118 is reused.
    this.state.word118 = this.state.word29 & ~this.state.word45;
    // word149 accumulates: it keeps its incoming value XORed with word29 & ~word45, and that sum
    // survives until it is folded into word103 after word37 changes.
    this.state.word149 = this.state.word118 ^ this.state.word149;
    // word118 is rebuilt as word103 ^ (word53 | word45) and then stays unchanged until it is
    // combined with the new word37, so its earlier value must already have been consumed just
    // above.
    this.state.word118 = this.state.word53 | this.state.word45;
    this.state.word118 = this.state.word103 ^ this.state.word118;
    // word88 = word45 ^ word29 feeds the next two lines and is read again much later, OR-ed with
    // the updated word37, so nothing in between may overwrite word88.
    this.state.word88 = this.state.word45 ^ this.state.word29;
    this.state.word141 = this.state.word88 ^ this.state.word53;
    this.state.word77 = this.state.word88 & ~this.state.word53;
    // word139 = word45 & word29 is the shared core of several following lines; it is later reused,
    // OR-ed with word37, before being recycled as scratch.
    this.state.word139 = this.state.word45 & this.state.word29;
    // The pair of lines reduces to word139 & word53: XORing word139 with its bits outside word53
    // leaves only its bits inside word53. With word139 = 1000 and word53 = 1001, the AND-NOT gives
    // 0000 and the XOR gives 1000.
    this.state.word140 = this.state.word139 & ~this.state.word53;
    this.state.word140 = this.state.word139 ^ this.state.word140;
    // word159 = word103 ^ (word53 | word139); the plain OR is recomputed into word112 just below
    // because word159 no longer holds it once the XOR is applied.
    this.state.word159 = this.state.word53 | this.state.word139;
    this.state.word159 = this.state.word103 ^ this.state.word159;
    this.state.word112 = this.state.word53 | this.state.word139;
    // Since word139 is word45 & word29, word29 & ~word139 equals word29 & ~word45; word104 keeps
    // that value for the word98 chain, and the next two lines build word67 from it.
    this.state.word104 = this.state.word29 & ~this.state.word139;
    this.state.word67 = this.state.word53 | this.state.word104;
    this.state.word67 = this.state.word103 ^ this.state.word67;
    // word139 & ~word53 is formed twice, once XORed with word45 into word164 and once with word29
    // into word129, because each target is overwritten by its own XOR.
    this.state.word164 = this.state.word139 & ~this.state.word53;
    this.state.word164 = this.state.word45 ^ this.state.word164;
    this.state.word129 = this.state.word139 & ~this.state.word53;
    this.state.word129 = this.state.word29 ^ this.state.word129;
    // This pair reads the incoming word82 and word34, before word34 is updated further down;
    // word82 becomes word99 ^ (word82 & ~word34).
    this.state.word82 = this.state.word82 & ~this.state.word34;
    this.state.word82 = this.state.word99 ^ this.state.word82;
    // word72 is first built from its incoming value, word34, word100 and word50, combined with
    // word82, and then XORed into word7; only after that fold is word72 free to be rebuilt as
    // scratch.
    this.state.word72 = this.state.word34 | this.state.word72;
    this.state.word72 = this.state.word100 ^ this.state.word72;
    this.state.word72 = this.state.word50 & ~this.state.word72;
    this.state.word72 = this.state.word82 ^ this.state.word72;
    this.state.word7 = this.state.word72 ^ this.state.word7;
    // The following lines form a cascade of XOR folds: word72 goes into word133, word133 into
    // word73, word73 into word85, and word85 into word25. Tracing it, the new word25 equals the
    // old word25 ^ word85 ^ word73 ^ word133 ^ (word2 ^ (word26 & word34)). The three intermediate
    // words are overwritten right after, so only word25 keeps the result.
    this.state.word72 = this.state.word26 & this.state.word34;
    this.state.word72 = this.state.word2 ^ this.state.word72;
    this.state.word133 = this.state.word72 ^ this.state.word133;
    this.state.word73 = this.state.word133 ^ this.state.word73;
    this.state.word85 = this.state.word73 ^ this.state.word85;
    this.state.word25 = this.state.word85 ^ this.state.word25;
    // With the new word25 in place, word85 = word17 & ~word25 and word73 = word25 | word17 start
    // values that are reused once word1 has been updated.
    this.state.word85 = this.state.word17 & ~this.state.word25;
    this.state.word73 = this.state.word25 | this.state.word17;
    // (word25 | word17) ^ word17 reduces to word25 & ~word17; for word25 = 1100 and word17 = 1010
    // it gives 1110 ^ 1010 = 0100. The next two lines mask it by word33 and clear the word9 bits.
    this.state.word133 = this.state.word25 | this.state.word17;
    this.state.word133 = this.state.word17 ^ this.state.word133;
    this.state.word133 = this.state.word33 & ~this.state.word133;
    this.state.word133 = this.state.word133 & ~this.state.word9;
    // word106 takes its incoming value OR the new word25, and is later XORed with a word155
    // expression.
    this.state.word106 = this.state.word25 | this.state.word106;
    // Same fold pattern as the word25 cascade: word117 is built from its incoming value, word34
    // and word155, then folded into word132, which is folded into word57, so the new word57 is old
    // word57 ^ old word132 ^ word117.
    this.state.word117 = this.state.word117 & ~this.state.word34;
    this.state.word117 = this.state.word155 ^ this.state.word117;
    this.state.word132 = this.state.word117 ^ this.state.word132;
    this.state.word57 = this.state.word132 ^ this.state.word57;
    // word132 is reused as word57 & word41 and feeds word147, word117 and the word155 chain;
    // word147 ends as word57 ^ ((word132 ^ word147) | word3).
    this.state.word132 = this.state.word57 & this.state.word41;
    this.state.word147 = this.state.word132 ^ this.state.word147;
    this.state.word147 = this.state.word147 | this.state.word3;
    this.state.word147 = this.state.word57 ^ this.state.word147;
    // word132 ^ (word33 & word132) reduces to word132 & ~word33; that value is XORed into word102,
    // which is then OR-ed with word25.
    this.state.word117 = this.state.word33 & this.state.word132;
    this.state.word117 = this.state.word132 ^ this.state.word117;
    this.state.word102 = this.state.word117 ^ this.state.word102;
    this.state.word102 = this.state.word25 | this.state.word102;
    // Because word132 is word57 & word41, word41 & ~word132 equals word41 & ~word57. The next two
    // lines compute word33 & ~word117 twice, once kept in word155 and once masked by word3 into
    // word72.
    this.state.word117 = this.state.word41 & ~this.state.word132;
    this.state.word155 = this.state.word33 & ~this.state.word117;
    this.state.word72 = this.state.word33 & ~this.state.word117;
    this.state.word72 = this.state.word3 & ~this.state.word72;
    this.state.word82 = this.state.word117 ^ this.state.word33;
    // word100 ends as word33 & word41 & ~word57, and word99 takes word3 & ~word100 right after;
    // both feed later folds.
    this.state.word100 = this.state.word41 & ~this.state.word57;
    this.state.word100 = this.state.word33 & this.state.word100;
    this.state.word99 = this.state.word3 & ~this.state.word100;
    // word119 is XORed with word57, and then word74 = word49 | (word119 ^ (word25 | word119 |
    // word3)); because word119 is contained in that OR, the XOR clears exactly the word119 bits,
    // giving (word25 | word3) & ~word119 before the word49 OR.
    this.state.word119 = this.state.word57 ^ this.state.word119;
    this.state.word74 = this.state.word119 | this.state.word3;
    this.state.word74 = this.state.word25 | this.state.word74;
    this.state.word74 = this.state.word119 ^ this.state.word74;
    this.state.word74 = this.state.word49 | this.state.word74;
    // word119 is recycled as word33 & word57 once its earlier value has gone into word74, and
    // word56 keeps those bits where word3 is clear.
    this.state.word119 = this.state.word33 & this.state.word57;
    this.state.word56 = this.state.word119 & ~this.state.word3;
    // word154 absorbs word57 & ~word41 and keeps it until it is XORed into the word155 chain;
    // word124 then becomes word25 | (word3 & word154).
    this.state.word124 = this.state.word57 & ~this.state.word41;
    this.state.word154 = this.state.word124 ^ this.state.word154;
    this.state.word124 = this.state.word3 & this.state.word154;
    this.state.word124 = this.state.word25 | this.state.word124;
    // word138 = word57 | word41 is folded into word66 and word99 and reused later in word124;
    // word66 is consumed on the following lines before being recycled as word57 ^ word41.
    this.state.word138 = this.state.word57 | this.state.word41;
    this.state.word66 = this.state.word138 ^ this.state.word66;
    this.state.word72 = this.state.word66 ^ this.state.word72;
    this.state.word102 = this.state.word72 ^ this.state.word102;
    this.state.word99 = this.state.word138 ^ this.state.word99;
    this.state.word99 = this.state.word99 & ~this.state.word25;
    this.state.word72 = this.state.word3 & ~this.state.word57;
    this.state.word66 = this.state.word57 ^ this.state.word41;
    // Eight-step chain on word81 alternating masks by word33, word3, word25 and word49 with XORs
    // of word117, word119, word56 and word102; its result is folded into word105, which later
    // serves as a mask in the block driven by the updated word26.
    this.state.word81 = this.state.word33 & this.state.word66;
    this.state.word81 = this.state.word117 ^ this.state.word81;
    this.state.word81 = this.state.word3 & ~this.state.word81;
    this.state.word81 = this.state.word119 ^ this.state.word81;
    this.state.word81 = this.state.word81 & ~this.state.word25;
    this.state.word81 = this.state.word56 ^ this.state.word81;
    this.state.word81 = this.state.word49 | this.state.word81;
    this.state.word81 = this.state.word102 ^ this.state.word81;
    this.state.word105 = this.state.word81 ^ this.state.word105;
    // word143 accumulates word66 and word3 into its incoming value; it is read once more when
    // word124 is rebuilt.
    this.state.word143 = this.state.word66 ^ this.state.word143;
    this.state.word143 = this.state.word143 ^ this.state.word3;
    // word155 combines its value from the word117 step with word66, clears the word3 bits and XORs
    // word82; the result goes into word106, and the same slot is then rebuilt from word3 & word66
    // for word99.
    this.state.word155 = this.state.word66 ^ this.state.word155;
    this.state.word155 = this.state.word155 & ~this.state.word3;
    this.state.word155 = this.state.word82 ^ this.state.word155;
    this.state.word106 = this.state.word155 ^ this.state.word106;
    this.state.word155 = this.state.word3 & this.state.word66;
    this.state.word155 = this.state.word82 ^ this.state.word155;
    this.state.word99 = this.state.word155 ^ this.state.word99;
    // This chain rebuilds word155 from word33, word66, word132, word3 and word154, merges it into
    // word124, masks out word49, adds word106, and folds the whole into word0, which later acts as
    // a mask for many of the word24 and word32 combinations.
    this.state.word155 = this.state.word33 & this.state.word66;
    this.state.word155 = this.state.word132 ^ this.state.word155;
    this.state.word155 = this.state.word155 | this.state.word3;
    this.state.word155 = this.state.word154 ^ this.state.word155;
    this.state.word124 = this.state.word155 ^ this.state.word124;
    this.state.word124 = this.state.word124 & ~this.state.word49;
    this.state.word124 = this.state.word106 ^ this.state.word124;
    this.state.word0 = this.state.word124 ^ this.state.word0;
    // word124 is recycled again, this time from word33, word66, word138, word3, word100, word25
    // and word143, and its value is passed through word74 into word14.
    this.state.word124 = this.state.word33 & ~this.state.word66;
    this.state.word124 = this.state.word138 ^ this.state.word124;
    this.state.word124 = this.state.word124 | this.state.word3;
    this.state.word124 = this.state.word100 ^ this.state.word124;
    this.state.word124 = this.state.word124 & ~this.state.word25;
    this.state.word124 = this.state.word143 ^ this.state.word124;
    this.state.word74 = this.state.word124 ^ this.state.word74;
    this.state.word14 = this.state.word74 ^ this.state.word14;
    // word144 absorbs word66, then word72 collects word144, word25, word147, word49 and word99
    // before being folded into word36, which later masks the word4 and word28 tables.
    this.state.word144 = this.state.word66 ^ this.state.word144;
    this.state.word72 = this.state.word144 ^ this.state.word72;
    this.state.word72 = this.state.word25 | this.state.word72;
    this.state.word72 = this.state.word147 ^ this.state.word72;
    this.state.word72 = this.state.word72 | this.state.word49;
    this.state.word72 = this.state.word99 ^ this.state.word72;
    this.state.word36 = this.state.word72 ^ this.state.word36;
    // word72 = word6 | word36 is held unchanged for a long stretch and is next read when a word59
    // value is XORed into it, so word72 must not be reused as scratch in between.
    this.state.word72 = this.state.word6 | this.state.word36;
    // word59 takes word18 ^ (word130 | word59) and is folded into word48; the new word48 then
    // drives a run of paired lines of the form X = word48 & ~X, X = Y ^ X (or with a plain AND),
    // each mixing word48 into one word's incoming value.
    this.state.word59 = this.state.word130 | this.state.word59;
    this.state.word59 = this.state.word18 ^ this.state.word59;
    this.state.word48 = this.state.word59 ^ this.state.word48;
    this.state.word70 = this.state.word70 & this.state.word48;
    this.state.word70 = this.state.word123 ^ this.state.word70;
    this.state.word150 = this.state.word48 & ~this.state.word150;
    this.state.word150 = this.state.word122 ^ this.state.word150;
    // word150 drops its word86 bits and waits until it absorbs the word111 result, after which it
    // is folded into word15.
    this.state.word150 = this.state.word150 & ~this.state.word86;
    this.state.word131 = this.state.word48 & ~this.state.word131;
    this.state.word131 = this.state.word153 ^ this.state.word131;
    // word93 becomes word70 ^ (word86 | (word114 ^ (word48 & ~word93))), and folding it into
    // word37 produces the word37 that most of the following block depends on.
    this.state.word93 = this.state.word48 & ~this.state.word93;
    this.state.word93 = this.state.word114 ^ this.state.word93;
    this.state.word93 = this.state.word86 | this.state.word93;
    this.state.word93 = this.state.word70 ^ this.state.word93;
    this.state.word37 = this.state.word93 ^ this.state.word37;
    // word157 is read here in its incoming state; word93 = word7 & ~(word157 ^ (word37 | word103))
    // is kept until it absorbs the word158 value.
    this.state.word93 = this.state.word37 | this.state.word103;
    this.state.word93 = this.state.word157 ^ this.state.word93;
    this.state.word93 = this.state.word7 & ~this.state.word93;
    // word141 now equals word45 ^ word29 ^ word53 ^ word37, combining the early XOR with the new
    // word37.
    this.state.word141 = this.state.word141 ^ this.state.word37;
    // word157 = word140 ^ (word37 & ~word146); the next two lines reduce word157 ^ (word157 &
    // word7) to word157 & ~word7, so word70 ends as word61 & ~(word157 & ~word7). For word157 =
    // 1100 and word7 = 1010, the AND is 1000, the XOR 0100, and word70 is word61 & 1011.
    this.state.word157 = this.state.word37 & ~this.state.word146;
    this.state.word157 = this.state.word140 ^ this.state.word157;
    this.state.word70 = this.state.word157 & this.state.word7;
    this.state.word70 = this.state.word157 ^ this.state.word70;
    this.state.word70 = this.state.word61 & ~this.state.word70;
    // word112 becomes word7 & (word77 ^ (word37 | word112)) and later absorbs the rebuilt word67.
    this.state.word112 = this.state.word37 | this.state.word112;
    this.state.word112 = this.state.word77 ^ this.state.word112;
    this.state.word112 = this.state.word7 & this.state.word112;
    // word159 clears its word37 bits, XORs word89, goes through word7 & ~ and finally absorbs
    // word118 = word146 ^ (word37 & ~word118); word89 is read here before it is reused as scratch.
    this.state.word159 = this.state.word159 & ~this.state.word37;
    this.state.word159 = this.state.word89 ^ this.state.word159;
    this.state.word159 = this.state.word7 & ~this.state.word159;
    this.state.word118 = this.state.word37 & ~this.state.word118;
    this.state.word118 = this.state.word146 ^ this.state.word118;
    this.state.word159 = this.state.word118 ^ this.state.word159;
    // word158 is built from its incoming value, word37 and word53, joined to word93 and masked by
    // word61; then word140 (word139 ^ (word140 & ~word37), passed through word7 & ~ and XORed with
    // word141) is added and the sum is folded into word2.
    this.state.word158 = this.state.word158 & ~this.state.word37;
    this.state.word158 = this.state.word53 ^ this.state.word158;
    this.state.word93 = this.state.word158 ^ this.state.word93;
    this.state.word93 = this.state.word61 & this.state.word93;
    this.state.word140 = this.state.word140 & ~this.state.word37;
    this.state.word140 = this.state.word139 ^ this.state.word140;
    this.state.word140 = this.state.word7 & ~this.state.word140;
    this.state.word140 = this.state.word141 ^ this.state.word140;
    this.state.word93 = this.state.word140 ^ this.state.word93;
    this.state.word2 = this.state.word93 ^ this.state.word2;
    // With the new word2, three slots receive the same word135 | word2 because each is later
    // combined differently: word93 with the word2 | word24 value, word140 with word24, and word158
    // as a mask for word149. word118 then becomes (word2 | word135) ^ word135, which is word2 &
    // ~word135.
    this.state.word93 = this.state.word135 | this.state.word2;
    this.state.word140 = this.state.word135 | this.state.word2;
    this.state.word141 = this.state.word135 & ~this.state.word2;
    this.state.word158 = this.state.word135 | this.state.word2;
    this.state.word118 = this.state.word2 | this.state.word135;
    this.state.word118 = this.state.word135 ^ this.state.word118;
    // word103 now takes word149 ^ (word37 | word103), which is why the incoming word103 had to be
    // read by the opening group first.
    this.state.word103 = this.state.word37 | this.state.word103;
    this.state.word103 = this.state.word149 ^ this.state.word103;
    // word67, built earlier from word104, is widened by word37 and XORed with word146, then folded
    // into word112; the slot is recycled as word21 & ~word37 right after.
    this.state.word67 = this.state.word37 | this.state.word67;
    this.state.word67 = this.state.word146 ^ this.state.word67;
    this.state.word112 = this.state.word67 ^ this.state.word112;
    this.state.word67 = this.state.word21 & ~this.state.word37;
    // word146 clears its word37 bits and takes on word164 (word45 ^ (word139 & ~word53)), and is
    // consumed when word88 is rebuilt.
    this.state.word146 = this.state.word146 & ~this.state.word37;
    this.state.word146 = this.state.word164 ^ this.state.word146;
    // word164 starts as word37 | word5 and both word149 and word89 take word21 & word164; after
    // word164 drops the word5 bits it equals word37 & ~word5, so word149 becomes word29 &
    // ~((word37 & ~word5) ^ (word21 & (word37 | word5))).
    this.state.word164 = this.state.word37 | this.state.word5;
    this.state.word149 = this.state.word21 & this.state.word164;
    this.state.word89 = this.state.word21 & this.state.word164;
    this.state.word164 = this.state.word164 & ~this.state.word5;
    this.state.word149 = this.state.word164 ^ this.state.word149;
    this.state.word149 = this.state.word29 & ~this.state.word149;
    this.state.word164 = this.state.word21 & ~this.state.word37;
    this.state.word157 = this.state.word21 & this.state.word37;
    // word114 = word5 & ~word37 is merged into word89, into word101 under a word84 mask, and then
    // into word114 itself as word5 ^ (word21 & word114), the XOR of word5 with word21 & word5 &
    // ~word37.
    this.state.word114 = this.state.word5 & ~this.state.word37;
    this.state.word89 = this.state.word114 ^ this.state.word89;
    this.state.word101 = this.state.word89 ^ this.state.word101;
    this.state.word101 = this.state.word84 & this.state.word101;
    this.state.word114 = this.state.word21 & this.state.word114;
    this.state.word114 = this.state.word5 ^ this.state.word114;
    // word89 is recycled as word37 & word5; it feeds word157, word153, word120, word122 and
    // word164 before it changes again.
    this.state.word89 = this.state.word37 & this.state.word5;
    this.state.word157 = this.state.word89 ^ this.state.word157;
    this.state.word157 = this.state.word29 & ~this.state.word157;
    this.state.word157 = this.state.word114 ^ this.state.word157;
    this.state.word153 = this.state.word21 & this.state.word89;
    this.state.word153 = this.state.word29 & ~this.state.word153;
    this.state.word153 = this.state.word120 ^ this.state.word153;
    this.state.word101 = this.state.word153 ^ this.state.word101;
    // word101 is read twice, first OR-ed with word121 into word153 and then ANDed with word121 in
    // place; swapping these two lines would make word153 read the masked value.
    this.state.word153 = this.state.word101 | this.state.word121;
    this.state.word101 = this.state.word121 & this.state.word101;
    // word21 & ~word89 is formed twice, once masked by word29 into word120 and once XORed with
    // word37 into word122, since each copy continues separately.
    this.state.word120 = this.state.word21 & ~this.state.word89;
    this.state.word120 = this.state.word29 & ~this.state.word120;
    this.state.word122 = this.state.word21 & ~this.state.word89;
    this.state.word122 = this.state.word37 ^ this.state.word122;
    this.state.word96 = this.state.word122 ^ this.state.word96;
    this.state.word96 = this.state.word84 & ~this.state.word96;
    // word164, which held word21 & ~word37, gains word37 & word5; it is used both in word122 and
    // in a second copy masked by word29, which then absorbs word67, goes through word84 & ~ and
    // adds word157.
    this.state.word164 = this.state.word89 ^ this.state.word164;
    this.state.word122 = this.state.word29 & this.state.word164;
    this.state.word122 = this.state.word114 ^ this.state.word122;
    this.state.word122 = this.state.word84 & ~this.state.word122;
    this.state.word164 = this.state.word29 & this.state.word164;
    // word89 becomes word5 & ~word37, since word89 held word37 & word5; it is XORed into word67
    // and then used to form (word21 & ~word89) ^ word37 for word149.
    this.state.word89 = this.state.word5 & ~this.state.word89;
    this.state.word67 = this.state.word89 ^ this.state.word67;
    this.state.word164 = this.state.word67 ^ this.state.word164;
    this.state.word164 = this.state.word84 & ~this.state.word164;
    this.state.word164 = this.state.word157 ^ this.state.word164;
    this.state.word89 = this.state.word21 & ~this.state.word89;
    this.state.word89 = this.state.word37 ^ this.state.word89;
    this.state.word149 = this.state.word89 ^ this.state.word149;
    // word96 absorbs word149 and is then read twice with word121, OR into word149 before word96
    // itself is masked by word121, the same ordering rule as for word101; the two results end in
    // word149, which also takes word48, and in word34.
    this.state.word96 = this.state.word149 ^ this.state.word96;
    this.state.word149 = this.state.word96 | this.state.word121;
    this.state.word149 = this.state.word164 ^ this.state.word149;
    this.state.word149 = this.state.word149 ^ this.state.word48;
    this.state.word158 = this.state.word149 & ~this.state.word158;
    this.state.word96 = this.state.word121 & this.state.word96;
    this.state.word96 = this.state.word164 ^ this.state.word96;
    // word34 changes here; every earlier read of word34 saw its incoming value, every later read
    // sees this one, and word96 is immediately rebuilt as word118 & ~word34.
    this.state.word34 = this.state.word96 ^ this.state.word34;
    this.state.word96 = this.state.word118 & ~this.state.word34;
    // word120, word122 and word101 are chained by XOR and the result folds into word52, while
    // word122 ^ word153 folds into word62.
    this.state.word120 = this.state.word89 ^ this.state.word120;
    this.state.word122 = this.state.word120 ^ this.state.word122;
    this.state.word101 = this.state.word122 ^ this.state.word101;
    this.state.word52 = this.state.word101 ^ this.state.word52;
    this.state.word153 = this.state.word122 ^ this.state.word153;
    this.state.word62 = this.state.word153 ^ this.state.word62;
    // word0 ^ (word62 & ~word0) reduces to word0 | word62, and word122 keeps word62 & word0; for
    // word62 = 0110 and word0 = 0011 these give 0111 and 0010.
    this.state.word153 = this.state.word62 & ~this.state.word0;
    this.state.word153 = this.state.word0 ^ this.state.word153;
    this.state.word122 = this.state.word62 & this.state.word0;
    // word88 combines the early word45 ^ word29 with word37, word129 and word7 & ~, then adds
    // word146; the sum goes through word70 into word22.
    this.state.word88 = this.state.word37 | this.state.word88;
    this.state.word88 = this.state.word129 ^ this.state.word88;
    this.state.word88 = this.state.word7 & ~this.state.word88;
    this.state.word88 = this.state.word146 ^ this.state.word88;
    this.state.word70 = this.state.word88 ^ this.state.word70;
    this.state.word22 = this.state.word70 ^ this.state.word22;
    // The word98 chain uses word77 and word104 from the opening group together with word37, word7,
    // word61 and word112, and is folded into word4.
    this.state.word98 = this.state.word37 | this.state.word98;
    this.state.word98 = this.state.word77 ^ this.state.word98;
    this.state.word98 = this.state.word7 & ~this.state.word98;
    this.state.word98 = this.state.word104 ^ this.state.word98;
    this.state.word98 = this.state.word61 & ~this.state.word98;
    this.state.word98 = this.state.word112 ^ this.state.word98;
    this.state.word4 = this.state.word98 ^ this.state.word4;
    // With the new word4, these lines tabulate two-input functions of word4 and word20. For word4
    // = 1100 and word20 = 1010: word98 = 1000, word112 = 0010, word104 = 0100, word146 = 0110,
    // word129 = 1110, and word101 = word129 & ~word20 = 0100; word70 repeats word112's value, and
    // word77 and word88 add word36 masks.
    this.state.word98 = this.state.word4 & this.state.word20;
    this.state.word112 = this.state.word20 & ~this.state.word98;
    this.state.word104 = this.state.word4 & ~this.state.word20;
    this.state.word77 = this.state.word104 & ~this.state.word36;
    this.state.word70 = this.state.word20 & ~this.state.word4;
    this.state.word88 = this.state.word36 & this.state.word70;
    this.state.word146 = this.state.word4 ^ this.state.word20;
    this.state.word129 = this.state.word20 | this.state.word4;
    this.state.word101 = this.state.word129 & ~this.state.word20;
    // word139, still word45 & word29, is widened by word37 and run through word113, word7,
    // word103, word61 and word159 before being folded into word16.
    this.state.word139 = this.state.word37 | this.state.word139;
    this.state.word139 = this.state.word113 ^ this.state.word139;
    this.state.word139 = this.state.word139 & this.state.word7;
    this.state.word139 = this.state.word103 ^ this.state.word139;
    this.state.word139 = this.state.word139 & this.state.word61;
    this.state.word139 = this.state.word159 ^ this.state.word139;
    this.state.word16 = this.state.word139 ^ this.state.word16;
    // Same word48 pairing as above, but word107 stops after the word86 OR and waits for word115,
    // while word111 joins word150 on its way into word15.
    this.state.word107 = this.state.word48 & ~this.state.word107;
    this.state.word107 = this.state.word13 ^ this.state.word107;
    this.state.word107 = this.state.word86 | this.state.word107;
    this.state.word111 = this.state.word48 & this.state.word111;
    this.state.word111 = this.state.word110 ^ this.state.word111;
    this.state.word150 = this.state.word111 ^ this.state.word150;
    this.state.word15 = this.state.word150 ^ this.state.word15;
    // word150 is recycled as word15 ^ word39, and word71 absorbs word151 ^ (word150 & word31);
    // word151 is read here in its incoming state.
    this.state.word150 = this.state.word15 ^ this.state.word39;
    this.state.word111 = this.state.word150 & this.state.word31;
    this.state.word111 = this.state.word151 ^ this.state.word111;
    this.state.word71 = this.state.word111 ^ this.state.word71;
    // From word15, word61, word39 and word31 this group forms word111 = word15 & ~word61, word151
    // = (word61 | word15) & ~word39, and word110 = word111 & word39 & word31, because word111 ^
    // (word111 & ~word39) leaves only the word39 bits.
    this.state.word111 = this.state.word15 & ~this.state.word61;
    this.state.word151 = this.state.word61 | this.state.word111;
    this.state.word151 = this.state.word151 & ~this.state.word39;
    this.state.word110 = this.state.word111 & ~this.state.word39;
    this.state.word110 = this.state.word111 ^ this.state.word110;
    this.state.word110 = this.state.word110 & this.state.word31;
    this.state.word13 = this.state.word111 ^ this.state.word39;
    this.state.word13 = this.state.word31 & this.state.word13;
    this.state.word111 = this.state.word39 | this.state.word111;
    // word139 becomes word15 ^ word61 and is folded into word136; it is read again when word150 is
    // finalized for word160.
    this.state.word139 = this.state.word15 ^ this.state.word61;
    this.state.word136 = this.state.word139 ^ this.state.word136;
    // word15 & ~word39 is XORed into word68, which then clears its word23 bits; the same AND is
    // then combined with word139, word31, word151 and word23 into word159.
    this.state.word159 = this.state.word15 & ~this.state.word39;
    this.state.word68 = this.state.word159 ^ this.state.word68;
    this.state.word68 = this.state.word68 & ~this.state.word23;
    this.state.word159 = this.state.word15 & ~this.state.word39;
    this.state.word159 = this.state.word139 ^ this.state.word159;
    this.state.word159 = this.state.word159 & this.state.word31;
    this.state.word159 = this.state.word151 ^ this.state.word159;
    this.state.word159 = this.state.word23 | this.state.word159;
    // word151 = word15 | word61 feeds word103 and word79, then becomes word15 ^ (word39 | word15 |
    // word61), which equals (word39 | word61) & ~word15; for word15 = 1100, word61 = 1010 and
    // word39 = 0001 the OR is 1111 and the result 0011.
    this.state.word151 = this.state.word15 | this.state.word61;
    this.state.word103 = this.state.word31 & ~this.state.word151;
    this.state.word103 = this.state.word150 ^ this.state.word103;
    this.state.word79 = this.state.word103 ^ this.state.word79;
    this.state.word151 = this.state.word39 | this.state.word151;
    this.state.word151 = this.state.word15 ^ this.state.word151;
    // word103 = word61 & ~word15, so word61 & ~word103 equals word61 & word15; with word61 = 1010
    // and word15 = 1100, word103 = 0010 and word150 starts as 1000. The chain then folds word150
    // into word160.
    this.state.word103 = this.state.word61 & ~this.state.word15;
    this.state.word150 = this.state.word61 & ~this.state.word103;
    this.state.word150 = this.state.word39 | this.state.word150;
    this.state.word150 = this.state.word103 ^ this.state.word150;
    this.state.word150 = this.state.word31 & this.state.word150;
    this.state.word150 = this.state.word139 ^ this.state.word150;
    this.state.word160 = this.state.word150 ^ this.state.word160;
    // word76 absorbs word103, clears word23 bits, adds word110, goes through word7 & ~, adds
    // word79 and is folded into word32.
    this.state.word76 = this.state.word103 ^ this.state.word76;
    this.state.word76 = this.state.word76 & ~this.state.word23;
    this.state.word76 = this.state.word110 ^ this.state.word76;
    this.state.word76 = this.state.word7 & ~this.state.word76;
    this.state.word76 = this.state.word79 ^ this.state.word76;
    this.state.word32 = this.state.word76 ^ this.state.word32;
    // These lines tabulate functions of the new word32 with word16 and word0, kept for the later
    // word24 block and the word8 masks. For word32 = 1100 and word16 = 1010: word76 = 0100, word79
    // = 1000, word150 = 1000, word113 = 1110, word120 = 0010, word89 = 1110 and word164 = 0110.
    this.state.word76 = this.state.word32 & ~this.state.word16;
    this.state.word79 = this.state.word32 & ~this.state.word76;
    this.state.word110 = this.state.word0 | this.state.word32;
    this.state.word150 = this.state.word32 & this.state.word16;
    this.state.word139 = this.state.word150 & this.state.word0;
    this.state.word113 = this.state.word16 | this.state.word32;
    this.state.word120 = this.state.word16 & ~this.state.word32;
    this.state.word89 = this.state.word120 | this.state.word32;
    this.state.word164 = this.state.word16 ^ this.state.word32;
    this.state.word157 = this.state.word0 | this.state.word164;
    // word103 widens word61 & ~word15 by word39 and passes through word13, word142, a word7 mask
    // and word160 into word50.
    this.state.word103 = this.state.word39 | this.state.word103;
    this.state.word13 = this.state.word103 ^ this.state.word13;
    this.state.word142 = this.state.word13 ^ this.state.word142;
    this.state.word142 = this.state.word7 & this.state.word142;
    this.state.word142 = this.state.word160 ^ this.state.word142;
    this.state.word50 = this.state.word142 ^ this.state.word50;
    // word142 = word15 & word61 feeds word111, which after word31 and word128 joins word94; word94
    // then takes a word7 mask and word71 and is folded into word28. word142 itself is kept and
    // later cleared of word39 bits.
    this.state.word142 = this.state.word15 & this.state.word61;
    this.state.word111 = this.state.word142 ^ this.state.word111;
    this.state.word111 = this.state.word31 | this.state.word111;
    this.state.word111 = this.state.word128 ^ this.state.word111;
    this.state.word94 = this.state.word111 ^ this.state.word94;
    this.state.word94 = this.state.word94 & this.state.word7;
    this.state.word94 = this.state.word71 ^ this.state.word94;
    this.state.word28 = this.state.word94 ^ this.state.word28;
    // Functions of the new word28 with word6 and word36: word94 = word36 & ~(word28 | word6),
    // word71 = word28 | word36, word111 = word28 | word6, and word13, word128 and word160 all
    // start from word6 & ~word28, the latter two also clearing word36 bits; word94, word71,
    // word128 and word160 are later combined with word60.
    this.state.word94 = this.state.word28 | this.state.word6;
    this.state.word94 = this.state.word36 & ~this.state.word94;
    this.state.word71 = this.state.word28 | this.state.word36;
    this.state.word111 = this.state.word28 | this.state.word6;
    this.state.word128 = this.state.word6 & ~this.state.word28;
    this.state.word160 = this.state.word128 & ~this.state.word36;
    this.state.word128 = this.state.word128 & ~this.state.word36;
    this.state.word13 = this.state.word6 & ~this.state.word28;
    // word142 becomes word15 & word61 & ~word39 and serves twice, ANDed with word31 for word103
    // and, as word31 & ~word142, XORed with word151 for word159; both paths end in word68, which
    // is folded into word54.
    this.state.word142 = this.state.word142 & ~this.state.word39;
    this.state.word103 = this.state.word142 & this.state.word31;
    this.state.word103 = this.state.word136 ^ this.state.word103;
    this.state.word68 = this.state.word103 ^ this.state.word68;
    this.state.word68 = this.state.word7 & ~this.state.word68;
    this.state.word142 = this.state.word31 & ~this.state.word142;
    this.state.word142 = this.state.word151 ^ this.state.word142;
    this.state.word159 = this.state.word142 ^ this.state.word159;
    this.state.word68 = this.state.word159 ^ this.state.word68;
    this.state.word54 = this.state.word68 ^ this.state.word54;
    this.state.word68 = this.state.word54 & ~this.state.word0;
    // word115 gets the last word48 pairing and is XORed into the waiting word107, and the sum is
    // folded into word19, which the following block reads many times.
    this.state.word115 = this.state.word48 & ~this.state.word115;
    this.state.word115 = this.state.word95 ^ this.state.word115;
    this.state.word107 = this.state.word115 ^ this.state.word107;
    this.state.word19 = this.state.word107 ^ this.state.word19;
    // word107 = (word134 ^ (word3 & ~word19)) & ~word11 is held until word103 is ready, then XORed
    // with it and OR-ed with word57.
    this.state.word107 = this.state.word3 & ~this.state.word19;
    this.state.word107 = this.state.word134 ^ this.state.word107;
    this.state.word107 = this.state.word107 & ~this.state.word11;
    // word162 = word91 ^ (word19 | word162) ^ word11 waits until the word75 step; word91 is read
    // here in its incoming state.
    this.state.word162 = this.state.word19 | this.state.word162;
    this.state.word162 = this.state.word91 ^ this.state.word162;
    this.state.word162 = this.state.word162 ^ this.state.word11;
    // word115 = word116 ^ (word92 & ~word19) is kept for the word91 step; word92 and word116 are
    // read here before either is rewritten.
    this.state.word115 = this.state.word92 & ~this.state.word19;
    this.state.word115 = this.state.word116 ^ this.state.word115;
    // word95 = word3 ^ (word19 | word91) is folded into word108, which is read later in the word87
    // chain.
    this.state.word95 = this.state.word19 | this.state.word91;
    this.state.word95 = this.state.word3 ^ this.state.word95;
    this.state.word108 = this.state.word95 ^ this.state.word108;
    this.state.word95 = this.state.word35 & ~this.state.word19;
    this.state.word95 = this.state.word92 ^ this.state.word95;
    this.state.word95 = this.state.word95 & this.state.word11;
    // word19 | word35 is computed twice, for word159 (XORed with word91 and OR-ed with word11) and
    // for word142, which joins word151.
    this.state.word159 = this.state.word19 | this.state.word35;
    this.state.word159 = this.state.word91 ^ this.state.word159;
    this.state.word159 = this.state.word11 | this.state.word159;
    this.state.word142 = this.state.word19 | this.state.word35;
    // word151 = word57 | (word142 ^ (word11 & ~(word116 ^ word19))) later gets word11 | word19
    // added and goes through word27 & ~ before absorbing word103.
    this.state.word151 = this.state.word116 ^ this.state.word19;
    this.state.word151 = this.state.word11 & ~this.state.word151;
    this.state.word151 = this.state.word142 ^ this.state.word151;
    this.state.word151 = this.state.word57 | this.state.word151;
    this.state.word142 = this.state.word3 & ~this.state.word19;
    this.state.word142 = this.state.word11 | this.state.word142;
    // word134 ^ (word134 & ~word19) reduces to word134 & word19; that word103 is XORed into
    // word126, word107, word95 and word161. For word134 = 0110 and word19 = 0101, the AND-NOT is
    // 0010 and the XOR leaves 0100.
    this.state.word103 = this.state.word134 & ~this.state.word19;
    this.state.word103 = this.state.word134 ^ this.state.word103;
    this.state.word126 = this.state.word103 ^ this.state.word126;
    this.state.word126 = this.state.word57 | this.state.word126;
    this.state.word107 = this.state.word103 ^ this.state.word107;
    this.state.word107 = this.state.word57 | this.state.word107;
    // word95 chain: XOR with word103, clear word57 bits, XOR word19, then word27 & ~; it waits for
    // the word107 sum before folding into word38.
    this.state.word95 = this.state.word103 ^ this.state.word95;
    this.state.word95 = this.state.word95 & ~this.state.word57;
    this.state.word95 = this.state.word19 ^ this.state.word95;
    this.state.word95 = this.state.word27 & ~this.state.word95;
    this.state.word161 = this.state.word103 ^ this.state.word161;
    this.state.word103 = this.state.word11 | this.state.word19;
    this.state.word151 = this.state.word103 ^ this.state.word151;
    this.state.word151 = this.state.word27 & ~this.state.word151;
    // word103 is rebuilt from word116, word35 and word11 as word35 ^ (word11 & (word35 ^ (word116
    // & ~word19))), OR-ed with word57, and waits for word91.
    this.state.word103 = this.state.word116 & ~this.state.word19;
    this.state.word103 = this.state.word35 ^ this.state.word103;
    this.state.word103 = this.state.word103 & this.state.word11;
    this.state.word103 = this.state.word35 ^ this.state.word103;
    this.state.word103 = this.state.word57 | this.state.word103;
    // word136 = word19 | word91 is needed by word162; word134 then becomes word92 ^ (word134 &
    // ~word19) and enters word75 with word162.
    this.state.word136 = this.state.word19 | this.state.word91;
    this.state.word134 = this.state.word134 & ~this.state.word19;
    this.state.word134 = this.state.word92 ^ this.state.word134;
    this.state.word75 = this.state.word134 ^ this.state.word75;
    this.state.word75 = this.state.word75 & ~this.state.word57;
    this.state.word75 = this.state.word162 ^ this.state.word75;
    // word162 is rebuilt from word125, word3, word11 and word136 and folded into word126; word125
    // is read before its own rewrite further down.
    this.state.word162 = this.state.word125 & ~this.state.word19;
    this.state.word162 = this.state.word3 ^ this.state.word162;
    this.state.word162 = this.state.word162 & this.state.word11;
    this.state.word162 = this.state.word136 ^ this.state.word162;
    this.state.word126 = this.state.word162 ^ this.state.word126;
    // word116 becomes word91 ^ (word116 & ~word19) and then word91 is recycled as word115 ^
    // (word11 & ~word116); word91 must be read into word116 before it is overwritten.
    this.state.word116 = this.state.word116 & ~this.state.word19;
    this.state.word116 = this.state.word91 ^ this.state.word116;
    this.state.word91 = this.state.word11 & ~this.state.word116;
    this.state.word91 = this.state.word115 ^ this.state.word91;
    // Final folds of this block: word91 into word103, word103 into word151, and word151 into
    // word42; likewise word116 into word142, word142 into word107, word107 into word95, and word95
    // into word38.
    this.state.word103 = this.state.word91 ^ this.state.word103;
    this.state.word151 = this.state.word103 ^ this.state.word151;
    this.state.word42 = this.state.word151 ^ this.state.word42;
    this.state.word142 = this.state.word116 ^ this.state.word142;
    this.state.word107 = this.state.word142 ^ this.state.word107;
    this.state.word95 = this.state.word107 ^ this.state.word95;
    this.state.word38 = this.state.word95 ^ this.state.word38;
    // word163 = word125 ^ (word19 | word163) also feeds the word87 chain later; the word159 path
    // adds it, clears word57 bits, adds word161, goes through word27 & ~, adds word126 and folds
    // into word24.
    this.state.word163 = this.state.word19 | this.state.word163;
    this.state.word163 = this.state.word125 ^ this.state.word163;
    this.state.word159 = this.state.word163 ^ this.state.word159;
    this.state.word159 = this.state.word159 & ~this.state.word57;
    this.state.word159 = this.state.word161 ^ this.state.word159;
    this.state.word159 = this.state.word27 & ~this.state.word159;
    this.state.word159 = this.state.word126 ^ this.state.word159;
    this.state.word24 = this.state.word159 ^ this.state.word24;
    // The new word24 is combined with word2, word135, word149, word32, word0 and the earlier
    // word32/word16 functions; most results are later masked by word8 or word40. For example
    // word93, holding word135 | word2, becomes (word135 | word2) ^ (word2 | word24), and word158
    // absorbs it before going through word32 & ~.
    this.state.word159 = this.state.word2 | this.state.word24;
    this.state.word93 = this.state.word159 ^ this.state.word93;
    this.state.word158 = this.state.word93 ^ this.state.word158;
    this.state.word158 = this.state.word32 & ~this.state.word158;
    this.state.word159 = this.state.word135 | this.state.word159;
    this.state.word159 = this.state.word149 | this.state.word159;
    // word89, holding word16 | word32, is ANDed with word24 and XORed with word32, then joined
    // with word0 | (word24 & word32) to give word151 for the word8 step.
    this.state.word89 = this.state.word24 & this.state.word89;
    this.state.word89 = this.state.word32 ^ this.state.word89;
    this.state.word126 = this.state.word135 | this.state.word24;
    this.state.word161 = this.state.word24 & this.state.word120;
    // word125 = word2 ^ word24 and several slices of it by word135 and word149 feed word95,
    // word107, word142 and word116, which the later word136, word140 and word107 chains consume.
    this.state.word125 = this.state.word2 ^ this.state.word24;
    this.state.word95 = this.state.word149 | this.state.word125;
    this.state.word107 = this.state.word125 & ~this.state.word135;
    this.state.word107 = this.state.word2 ^ this.state.word107;
    this.state.word142 = this.state.word125 ^ this.state.word135;
    this.state.word116 = this.state.word125 & ~this.state.word135;
    this.state.word151 = this.state.word24 & this.state.word32;
    this.state.word151 = this.state.word0 | this.state.word151;
    this.state.word151 = this.state.word89 ^ this.state.word151;
    // word89 is recycled as word2 & ~word24, the seed of word103, word159 and the final word89
    // (masked by word32 and XORed with the word103 chain), which waits for word40.
    this.state.word89 = this.state.word2 & ~this.state.word24;
    this.state.word103 = this.state.word89 & ~this.state.word135;
    this.state.word103 = this.state.word103 & ~this.state.word149;
    this.state.word159 = this.state.word89 ^ this.state.word159;
    this.state.word159 = this.state.word32 & ~this.state.word159;
    this.state.word91 = this.state.word89 | this.state.word24;
    this.state.word115 = this.state.word91 ^ this.state.word135;
    this.state.word103 = this.state.word115 ^ this.state.word103;
    this.state.word89 = this.state.word89 & ~this.state.word149;
    this.state.word89 = this.state.word93 ^ this.state.word89;
    this.state.word89 = this.state.word32 & this.state.word89;
    this.state.word89 = this.state.word103 ^ this.state.word89;
    // word103 = word24 & word2 seeds word93 and word115; both word93 and word95 end under word32
    // masks, with word126 entering through word115, ready for word40.
    this.state.word103 = this.state.word24 & this.state.word2;
    this.state.word93 = this.state.word103 & ~this.state.word149;
    this.state.word93 = this.state.word107 ^ this.state.word93;
    this.state.word93 = this.state.word32 & ~this.state.word93;
    this.state.word115 = this.state.word103 & ~this.state.word135;
    this.state.word115 = this.state.word103 ^ this.state.word115;
    this.state.word95 = this.state.word115 ^ this.state.word95;
    this.state.word95 = this.state.word32 & ~this.state.word95;
    this.state.word115 = this.state.word115 & ~this.state.word149;
    this.state.word115 = this.state.word126 ^ this.state.word115;
    this.state.word93 = this.state.word115 ^ this.state.word93;
    this.state.word103 = this.state.word149 | this.state.word103;
    this.state.word103 = this.state.word142 ^ this.state.word103;
    this.state.word159 = this.state.word103 ^ this.state.word159;
    // word103 becomes word164 ^ word24 (word164 held word16 ^ word32), and the next lines fill
    // word142, word157, word115 and word126 from word24 with word120, word150, word135 and
    // word164.
    this.state.word103 = this.state.word164 ^ this.state.word24;
    this.state.word142 = this.state.word24 & ~this.state.word120;
    this.state.word142 = this.state.word150 ^ this.state.word142;
    this.state.word115 = this.state.word24 & this.state.word150;
    this.state.word157 = this.state.word115 ^ this.state.word157;
    this.state.word115 = this.state.word24 & ~this.state.word135;
    // word140, which held word135 | word2, absorbs word24, and word149 & ~word140 plus word107
    // yields word126, which is XORed into word95.
    this.state.word140 = this.state.word24 ^ this.state.word140;
    this.state.word126 = this.state.word149 & ~this.state.word140;
    this.state.word126 = this.state.word107 ^ this.state.word126;
    this.state.word95 = this.state.word126 ^ this.state.word95;
    this.state.word126 = this.state.word24 & ~this.state.word164;
    this.state.word126 = this.state.word164 ^ this.state.word126;
    // word113 = word120 ^ (word24 & ~word113) uses word113 = word16 | word32; word107 is recycled
    // as word24 & ~word2, and word162 = word24 & ~word107 equals word24 & word2.
    this.state.word113 = this.state.word24 & ~this.state.word113;
    this.state.word113 = this.state.word120 ^ this.state.word113;
    this.state.word107 = this.state.word24 & ~this.state.word2;
    this.state.word162 = this.state.word24 & ~this.state.word107;
    // word136 gets word135 | word162, word125, a word149 mask and word140, and is folded into
    // word158; word162 then enters word116 and word115.
    this.state.word136 = this.state.word135 | this.state.word162;
    this.state.word136 = this.state.word125 ^ this.state.word136;
    this.state.word136 = this.state.word136 & ~this.state.word149;
    this.state.word136 = this.state.word140 ^ this.state.word136;
    this.state.word158 = this.state.word136 ^ this.state.word158;
    this.state.word116 = this.state.word162 ^ this.state.word116;
    this.state.word115 = this.state.word162 ^ this.state.word115;
    // word162 = word107 ^ (word107 & ~word135) equals word107 & word135, that is word24 & ~word2 &
    // word135; word136 and word140 are rebuilt from it for the word40 step.
    this.state.word162 = this.state.word107 & ~this.state.word135;
    this.state.word162 = this.state.word107 ^ this.state.word162;
    this.state.word136 = this.state.word32 & ~this.state.word162;
    this.state.word140 = this.state.word135 | this.state.word107;
    this.state.word140 = this.state.word107 ^ this.state.word140;
    this.state.word140 = this.state.word149 & ~this.state.word140;
    this.state.word140 = this.state.word125 ^ this.state.word140;
    this.state.word136 = this.state.word140 ^ this.state.word136;
    this.state.word140 = this.state.word149 | this.state.word107;
    this.state.word140 = this.state.word115 ^ this.state.word140;
    this.state.word140 = this.state.word32 & this.state.word140;
    this.state.word140 = this.state.word162 ^ this.state.word140;
    // word107 finishes as word32 ^ word116 ^ (word149 | (word91 ^ (word135 | word107))), the value
    // that word40 later masks.
    this.state.word107 = this.state.word135 | this.state.word107;
    this.state.word107 = this.state.word91 ^ this.state.word107;
    this.state.word107 = this.state.word149 | this.state.word107;
    this.state.word107 = this.state.word116 ^ this.state.word107;
    this.state.word107 = this.state.word107 ^ this.state.word32;
    // The remaining lines of this block pair word24 with word76, word79, word32, word120, word164
    // and word150 and each adds a word0 term, producing word91, word116, word113, word79, word164,
    // word161, word142, word120 and word150 for the word8 masks.
    this.state.word116 = this.state.word24 & ~this.state.word76;
    this.state.word116 = this.state.word79 ^ this.state.word116;
    this.state.word91 = this.state.word0 | this.state.word116;
    this.state.word91 = this.state.word113 ^ this.state.word91;
    this.state.word116 = this.state.word0 | this.state.word116;
    this.state.word116 = this.state.word76 ^ this.state.word116;
    // word24 & ~word32 is formed three times, for word113, word161 and word120, because each copy
    // is rewritten by its own chain.
    this.state.word113 = this.state.word24 & ~this.state.word32;
    this.state.word113 = this.state.word120 ^ this.state.word113;
    this.state.word113 = this.state.word0 | this.state.word113;
    this.state.word113 = this.state.word142 ^ this.state.word113;
    this.state.word79 = this.state.word24 & ~this.state.word79;
    this.state.word79 = this.state.word164 ^ this.state.word79;
    this.state.word79 = this.state.word0 | this.state.word79;
    this.state.word79 = this.state.word161 ^ this.state.word79;
    // word161 = word32 ^ (word24 & ~word32) equals word24 | word32; word164 then takes word24 ^
    // (word161 & ~word0), and word161 ends as word76 ^ (word0 | word161).
    this.state.word161 = this.state.word24 & ~this.state.word32;
    this.state.word161 = this.state.word32 ^ this.state.word161;
    this.state.word164 = this.state.word161 & ~this.state.word0;
    this.state.word164 = this.state.word24 ^ this.state.word164;
    this.state.word161 = this.state.word0 | this.state.word161;
    // word76 = word32 ^ (word24 & word76), where word76 held word32 & ~word16; it supplies both
    // word161 and word142.
    this.state.word76 = this.state.word24 & this.state.word76;
    this.state.word76 = this.state.word32 ^ this.state.word76;
    this.state.word161 = this.state.word76 ^ this.state.word161;
    this.state.word142 = this.state.word0 | this.state.word76;
    this.state.word142 = this.state.word103 ^ this.state.word142;
    this.state.word120 = this.state.word24 & ~this.state.word32;
    this.state.word120 = this.state.word0 | this.state.word120;
    this.state.word120 = this.state.word126 ^ this.state.word120;
    // word150, holding word32 & word16, is ANDed with word24, XORed with word16, masked by word0
    // and added to word103 for its word8 step.
    this.state.word150 = this.state.word24 & this.state.word150;
    this.state.word150 = this.state.word16 ^ this.state.word150;
    this.state.word150 = this.state.word0 & this.state.word150;
    this.state.word150 = this.state.word103 ^ this.state.word150;
    // word87 collects word163, word57, word108, word27 and word75 and is folded into word44; the
    // lines after it tabulate functions of the new word44 with word6, word28 and word36.
    this.state.word87 = this.state.word163 ^ this.state.word87;
    this.state.word87 = this.state.word57 | this.state.word87;
    this.state.word87 = this.state.word108 ^ this.state.word87;
    this.state.word87 = this.state.word87 & this.state.word27;
    this.state.word87 = this.state.word75 ^ this.state.word87;
    this.state.word44 = this.state.word87 ^ this.state.word44;
    // word87 = word44 & ~word6 and word75 = word6 & ~word44; word108 = word75 ^ (word75 & ~word28)
    // reduces to word75 & word28 and then clears word36 bits. For word6 = 1100, word44 = 1010 and
    // word28 = 0110, word75 = 0100 and word108 starts as 0100.
    this.state.word87 = this.state.word44 & ~this.state.word6;
    this.state.word75 = this.state.word6 & ~this.state.word44;
    this.state.word108 = this.state.word75 & ~this.state.word28;
    this.state.word108 = this.state.word75 ^ this.state.word108;
    this.state.word108 = this.state.word108 & ~this.state.word36;
    // word75 & ~word28 goes into both word163 and word75 with word87 and a word36 mask, so the two
    // hold equal values until word75 absorbs word111.
    this.state.word75 = this.state.word75 & ~this.state.word28;
    this.state.word75 = this.state.word87 ^ this.state.word75;
    this.state.word163 = this.state.word75 & ~this.state.word36;
    this.state.word75 = this.state.word75 & ~this.state.word36;
    // word103 = word44 ^ word6 and word162 = word44 & word6 seed word126, word115, word13, word92
    // and word67; word115 = word6 & ~word162 equals word6 & ~word44.
    this.state.word103 = this.state.word44 ^ this.state.word6;
    this.state.word126 = this.state.word103 & ~this.state.word28;
    this.state.word162 = this.state.word44 & this.state.word6;
    this.state.word115 = this.state.word6 & ~this.state.word162;
    this.state.word71 = this.state.word115 ^ this.state.word71;
    this.state.word125 = this.state.word28 | this.state.word115;
    this.state.word125 = this.state.word87 ^ this.state.word125;
    this.state.word125 = this.state.word125 ^ this.state.word36;
    this.state.word111 = this.state.word115 ^ this.state.word111;
    this.state.word134 = this.state.word111 & ~this.state.word36;
    this.state.word75 = this.state.word111 ^ this.state.word75;
    this.state.word13 = this.state.word162 ^ this.state.word13;
    this.state.word160 = this.state.word13 ^ this.state.word160;
    this.state.word92 = this.state.word162 & ~this.state.word28;
    this.state.word92 = this.state.word92 & ~this.state.word36;
    this.state.word92 = this.state.word115 ^ this.state.word92;
    this.state.word115 = this.state.word28 | this.state.word162;
    // word67 = word6 | word44 drives word114, word123 and word59; (word28 | word67) ^ word67
    // reduces to word28 & ~word67 before word123 adds word36.
    this.state.word67 = this.state.word6 | this.state.word44;
    this.state.word114 = this.state.word67 & ~this.state.word28;
    this.state.word123 = this.state.word28 | this.state.word67;
    this.state.word123 = this.state.word67 ^ this.state.word123;
    this.state.word123 = this.state.word123 ^ this.state.word36;
    this.state.word59 = this.state.word28 | this.state.word67;
    this.state.word59 = this.state.word87 ^ this.state.word59;
    this.state.word72 = this.state.word59 ^ this.state.word72;
    this.state.word59 = this.state.word67 & ~this.state.word28;
    this.state.word59 = this.state.word162 ^ this.state.word59;
    this.state.word59 = this.state.word59 & ~this.state.word36;
    // word87 is recycled as word67 & ~word6, which equals word44 & ~word6, and is XORed into
    // word163, word126 and word114; word128 and word126 then reach the forms combined with word60.
    this.state.word87 = this.state.word67 & ~this.state.word6;
    this.state.word163 = this.state.word87 ^ this.state.word163;
    this.state.word126 = this.state.word87 ^ this.state.word126;
    this.state.word128 = this.state.word126 ^ this.state.word128;
    this.state.word126 = this.state.word36 & ~this.state.word126;
    this.state.word126 = this.state.word111 ^ this.state.word126;
    this.state.word111 = this.state.word28 | this.state.word87;
    this.state.word111 = this.state.word162 ^ this.state.word111;
    this.state.word134 = this.state.word111 ^ this.state.word134;
    this.state.word114 = this.state.word87 ^ this.state.word114;
    this.state.word114 = this.state.word36 | this.state.word114;
    this.state.word114 = this.state.word13 ^ this.state.word114;
    this.state.word67 = this.state.word28 | this.state.word67;
    this.state.word67 = this.state.word103 ^ this.state.word67;
    this.state.word59 = this.state.word67 ^ this.state.word59;
    // word48 is rebuilt as word69 ^ (word78 & word48) and folded with word86 and word131 into
    // word1; word69 and word78 are read here before this block reuses them.
    this.state.word48 = this.state.word78 & this.state.word48;
    this.state.word48 = this.state.word69 ^ this.state.word48;
    this.state.word86 = this.state.word48 | this.state.word86;
    this.state.word86 = this.state.word131 ^ this.state.word86;
    this.state.word1 = this.state.word86 ^ this.state.word1;
    // Functions of the new word1 with word17, word25, word33, word9 and word63 follow; word86 =
    // word17 & word1 opens them, and word131 = word33 & (word25 | (word17 & ~word86)), where
    // word17 & ~word86 is word17 & ~word1.
    this.state.word86 = this.state.word17 & this.state.word1;
    this.state.word131 = this.state.word17 & ~this.state.word86;
    this.state.word131 = this.state.word25 | this.state.word131;
    this.state.word131 = this.state.word33 & this.state.word131;
    this.state.word73 = this.state.word86 ^ this.state.word73;
    this.state.word73 = this.state.word33 & ~this.state.word73;
    this.state.word133 = this.state.word73 ^ this.state.word133;
    this.state.word133 = this.state.word63 | this.state.word133;
    // word73 = word86 ^ (word86 & ~word25) equals word86 & word25; word86 and word73 then split it
    // by word33 into the inside and outside parts. For word86 = 1100 and word25 = 1010 the result
    // is 1000.
    this.state.word73 = this.state.word86 & ~this.state.word25;
    this.state.word73 = this.state.word86 ^ this.state.word73;
    this.state.word86 = this.state.word33 & this.state.word73;
    this.state.word73 = this.state.word33 & ~this.state.word73;
    // word48 = word1 ^ word17 and the next lines derive word69, word78, word67 and word85 from it;
    // word69 keeps word25 | word48 for the word80 chain.
    this.state.word48 = this.state.word1 ^ this.state.word17;
    this.state.word69 = this.state.word25 | this.state.word48;
    this.state.word78 = this.state.word25 | this.state.word48;
    this.state.word78 = this.state.word48 ^ this.state.word78;
    this.state.word78 = this.state.word33 & ~this.state.word78;
    this.state.word67 = this.state.word48 & ~this.state.word25;
    this.state.word67 = this.state.word48 ^ this.state.word67;
    this.state.word86 = this.state.word67 ^ this.state.word86;
    this.state.word131 = this.state.word67 ^ this.state.word131;
    // word85, which held word17 & ~word25, absorbs word48, feeds word78 and is split by word33
    // into word131 and word85 before word67 is added back.
    this.state.word85 = this.state.word48 ^ this.state.word85;
    this.state.word78 = this.state.word85 ^ this.state.word78;
    this.state.word78 = this.state.word9 | this.state.word78;
    this.state.word78 = this.state.word131 ^ this.state.word78;
    this.state.word78 = this.state.word63 | this.state.word78;
    this.state.word131 = this.state.word33 & this.state.word85;
    this.state.word85 = this.state.word85 & ~this.state.word33;
    this.state.word48 = this.state.word25 | this.state.word48;
    this.state.word48 = this.state.word1 ^ this.state.word48;
    this.state.word67 = this.state.word1 & ~this.state.word17;
    this.state.word67 = this.state.word67 ^ this.state.word25;
    this.state.word85 = this.state.word67 ^ this.state.word85;
    this.state.word103 = this.state.word25 | this.state.word1;
    this.state.word103 = this.state.word33 & ~this.state.word103;
    this.state.word103 = this.state.word48 ^ this.state.word103;
    this.state.word103 = this.state.word103 & ~this.state.word9;
    // word48 = (word1 | word17) & ~word17 equals word1 & ~word17; word131 then goes through word9,
    // word86 and a word63 mask.
    this.state.word48 = this.state.word1 | this.state.word17;
    this.state.word13 = this.state.word33 & this.state.word48;
    this.state.word13 = this.state.word67 ^ this.state.word13;
    this.state.word103 = this.state.word13 ^ this.state.word103;
    this.state.word48 = this.state.word48 & ~this.state.word17;
    this.state.word131 = this.state.word48 ^ this.state.word131;
    this.state.word131 = this.state.word9 | this.state.word131;
    this.state.word131 = this.state.word86 ^ this.state.word131;
    this.state.word131 = this.state.word63 & this.state.word131;
    // word65 = word97 ^ (word1 | word65) is folded into word60; word97 is read here before it is
    // rewritten later.
    this.state.word65 = this.state.word1 | this.state.word65;
    this.state.word65 = this.state.word97 ^ this.state.word65;
    this.state.word60 = this.state.word65 ^ this.state.word60;
    this.state.word65 = this.state.word38 | this.state.word60;
    // The new word60 is ANDed in turn with word128, word71, word94, word115, word92, word59,
    // word72 and word160, each prepared in the word44/word28 block, and the results fold into
    // word3, word23 and word5, with word52 as a mask.
    this.state.word128 = this.state.word60 & ~this.state.word128;
    this.state.word128 = this.state.word75 ^ this.state.word128;
    this.state.word71 = this.state.word60 & this.state.word71;
    this.state.word71 = this.state.word108 ^ this.state.word71;
    this.state.word71 = this.state.word71 | this.state.word52;
    // word108 and word75 are recycled as word60 & ~word22 and word22 | word108, which equals
    // word22 | word60.
    this.state.word108 = this.state.word60 & ~this.state.word22;
    this.state.word75 = this.state.word22 | this.state.word108;
    this.state.word94 = this.state.word60 & ~this.state.word94;
    this.state.word94 = this.state.word134 ^ this.state.word94;
    this.state.word115 = this.state.word60 & ~this.state.word115;
    this.state.word115 = this.state.word163 ^ this.state.word115;
    this.state.word115 = this.state.word52 | this.state.word115;
    // word163 = word22 | word60, word126 = word22 & ~word60, word71 = word38 & ~word126, and
    // word92 = word22 & ~word126 reduces to word22 & word60.
    this.state.word163 = this.state.word22 | this.state.word60;
    this.state.word92 = this.state.word60 & this.state.word92;
    this.state.word92 = this.state.word125 ^ this.state.word92;
    this.state.word71 = this.state.word92 ^ this.state.word71;
    this.state.word3 = this.state.word71 ^ this.state.word3;
    this.state.word59 = this.state.word60 & ~this.state.word59;
    this.state.word59 = this.state.word126 ^ this.state.word59;
    this.state.word115 = this.state.word59 ^ this.state.word115;
    // word115 here XORs in word17 rather than folding into word17; word115 and word134 are later
    // compared to form word137, word86, word164 and word151.
    this.state.word115 = this.state.word115 ^ this.state.word17;
    this.state.word59 = this.state.word60 & this.state.word22;
    this.state.word126 = this.state.word22 & ~this.state.word60;
    this.state.word71 = this.state.word38 & ~this.state.word126;
    this.state.word92 = this.state.word22 & ~this.state.word126;
    this.state.word72 = this.state.word60 & this.state.word72;
    this.state.word72 = this.state.word123 ^ this.state.word72;
    this.state.word72 = this.state.word52 | this.state.word72;
    this.state.word72 = this.state.word94 ^ this.state.word72;
    this.state.word23 = this.state.word72 ^ this.state.word23;
    this.state.word160 = this.state.word60 & this.state.word160;
    this.state.word160 = this.state.word114 ^ this.state.word160;
    this.state.word160 = this.state.word160 & ~this.state.word52;
    this.state.word160 = this.state.word128 ^ this.state.word160;
    this.state.word5 = this.state.word160 ^ this.state.word5;
    this.state.word160 = this.state.word60 ^ this.state.word22;
    // word127 = word80 ^ (word1 | word127) is folded into word10, which masks word134, word64 and
    // word123 later.
    this.state.word127 = this.state.word1 | this.state.word127;
    this.state.word127 = this.state.word80 ^ this.state.word127;
    this.state.word10 = this.state.word127 ^ this.state.word10;
    // word127 is recycled from word1, word25 and word17 and folded into word73; then word127
    // becomes (word25 | word1) ^ word1, which reduces to word25 & ~word1, for word80.
    this.state.word127 = this.state.word1 & ~this.state.word25;
    this.state.word127 = this.state.word17 ^ this.state.word127;
    this.state.word73 = this.state.word127 ^ this.state.word73;
    this.state.word127 = this.state.word25 | this.state.word1;
    this.state.word127 = this.state.word1 ^ this.state.word127;
    this.state.word80 = this.state.word33 & ~this.state.word127;
    this.state.word80 = this.state.word69 ^ this.state.word80;
    this.state.word80 = this.state.word9 | this.state.word80;
    // word137 = word152 ^ (word1 | word137) is folded into word8, which then masks values waiting
    // from the word24 block and the word32 table: word151, word157, word76, word120, word161,
    // word164 and word110 each take word8.
    this.state.word137 = this.state.word1 | this.state.word137;
    this.state.word137 = this.state.word152 ^ this.state.word137;
    this.state.word8 = this.state.word137 ^ this.state.word8;
    this.state.word151 = this.state.word8 & this.state.word151;
    this.state.word151 = this.state.word116 ^ this.state.word151;
    this.state.word151 = this.state.word62 & this.state.word151;
    this.state.word157 = this.state.word8 & this.state.word157;
    this.state.word157 = this.state.word79 ^ this.state.word157;
    // word62 enters these chains in four ways: word151 is ANDed with it, word157 and word76 are
    // OR-ed with it, and word120 drops its bits; the results end in word31, word27, word41 and
    // word84.
    this.state.word157 = this.state.word157 | this.state.word62;
    this.state.word76 = this.state.word8 & this.state.word76;
    this.state.word76 = this.state.word139 ^ this.state.word76;
    this.state.word76 = this.state.word62 | this.state.word76;
    this.state.word120 = this.state.word8 & this.state.word120;
    this.state.word120 = this.state.word91 ^ this.state.word120;
    this.state.word120 = this.state.word120 & ~this.state.word62;
    this.state.word161 = this.state.word8 & this.state.word161;
    this.state.word161 = this.state.word113 ^ this.state.word161;
    this.state.word76 = this.state.word161 ^ this.state.word76;
    this.state.word41 = this.state.word76 ^ this.state.word41;
    this.state.word164 = this.state.word8 & ~this.state.word164;
    this.state.word164 = this.state.word142 ^ this.state.word164;
    this.state.word157 = this.state.word164 ^ this.state.word157;
    this.state.word27 = this.state.word157 ^ this.state.word27;
    // word5 ^ (word5 & ~word27) reduces to word5 & word27; with word142, word76 and word161 this
    // gives AND, OR, XOR and AND-NOT of the new word27 and word5. For word5 = 1100 and word27 =
    // 1010: 1000, 1110, 0110 and 0100.
    this.state.word157 = this.state.word5 & ~this.state.word27;
    this.state.word157 = this.state.word5 ^ this.state.word157;
    this.state.word142 = this.state.word27 | this.state.word5;
    this.state.word76 = this.state.word5 ^ this.state.word27;
    this.state.word161 = this.state.word5 & ~this.state.word27;
    // word151 takes the same word164 term that went into word157, so word31 and word27 share it.
    this.state.word151 = this.state.word164 ^ this.state.word151;
    this.state.word31 = this.state.word151 ^ this.state.word31;
    this.state.word110 = this.state.word8 & this.state.word110;
    this.state.word110 = this.state.word150 ^ this.state.word110;
    this.state.word120 = this.state.word110 ^ this.state.word120;
    this.state.word84 = this.state.word120 ^ this.state.word84;
    // After the fold into word84, word120 = word5 | word84 and word110 = word5 & ~word84.
    this.state.word120 = this.state.word5 | this.state.word84;
    this.state.word110 = this.state.word5 & ~this.state.word84;
    // word64 = word145 ^ (word64 & ~word1) is folded into word58; word145 is read here before
    // being rebuilt from word34 ^ word58.
    this.state.word64 = this.state.word64 & ~this.state.word1;
    this.state.word64 = this.state.word145 ^ this.state.word64;
    this.state.word58 = this.state.word64 ^ this.state.word58;
    // Table of the new word58 with word34 and word42 for the word26 block: word145 = word34 ^
    // word58, word151 = word34 & ~word58, word164 = word58 | word151 = word58 | word34, word91 =
    // word58 & ~word34, and word139 = word58 & ~word91 = word58 & word34.
    this.state.word64 = this.state.word42 & this.state.word58;
    this.state.word145 = this.state.word34 ^ this.state.word58;
    this.state.word150 = this.state.word42 & this.state.word145;
    this.state.word151 = this.state.word34 & ~this.state.word58;
    this.state.word164 = this.state.word58 | this.state.word151;
    this.state.word113 = this.state.word34 | this.state.word58;
    this.state.word91 = this.state.word58 & ~this.state.word34;
    this.state.word139 = this.state.word58 & ~this.state.word91;
    this.state.word79 = this.state.word50 & ~this.state.word91;
    // word116 = word1 & ~word25 builds word137 with word33, word9 and word85; word137 joins
    // word133 and the sum is folded into word40.
    this.state.word116 = this.state.word1 & ~this.state.word25;
    this.state.word137 = this.state.word116 & ~this.state.word33;
    this.state.word137 = this.state.word9 | this.state.word137;
    this.state.word137 = this.state.word85 ^ this.state.word137;
    this.state.word133 = this.state.word137 ^ this.state.word133;
    this.state.word40 = this.state.word133 ^ this.state.word40;
    // word40 now masks four values waiting from the word24 block, each pair ending in a fold:
    // word140 with word136 into word15, word89 with word158 and word1 into word89, word95 with
    // word107 into word37, and word93 with word159 into word19.
    this.state.word140 = this.state.word40 & ~this.state.word140;
    this.state.word140 = this.state.word136 ^ this.state.word140;
    this.state.word15 = this.state.word140 ^ this.state.word15;
    // After each fold a small table follows: word140, word136 and word133 from word15 with word23
    // and word31; word95 and word107 from word37 and word5; word93 and word159 from word19 and
    // word27.
    this.state.word140 = this.state.word15 & ~this.state.word23;
    this.state.word136 = this.state.word31 | this.state.word15;
    this.state.word133 = this.state.word15 & this.state.word23;
    this.state.word89 = this.state.word40 & ~this.state.word89;
    this.state.word89 = this.state.word158 ^ this.state.word89;
    this.state.word89 = this.state.word89 ^ this.state.word1;
    // word158 = word89 & word115 ANDs the new word89 with the word115 value that already XORed in
    // word17.
    this.state.word158 = this.state.word89 & this.state.word115;
    this.state.word95 = this.state.word40 & ~this.state.word95;
    this.state.word95 = this.state.word107 ^ this.state.word95;
    this.state.word37 = this.state.word95 ^ this.state.word37;
    this.state.word95 = this.state.word37 & ~this.state.word5;
    this.state.word107 = this.state.word5 | this.state.word37;
    this.state.word93 = this.state.word40 & this.state.word93;
    this.state.word93 = this.state.word159 ^ this.state.word93;
    this.state.word19 = this.state.word93 ^ this.state.word19;
    this.state.word93 = this.state.word19 & ~this.state.word27;
    this.state.word159 = this.state.word27 | this.state.word19;
    // word116 becomes word9 | (word127 ^ (word33 & word116)), is XORed with word73, then with
    // word131, and is folded into word26.
    this.state.word116 = this.state.word33 & this.state.word116;
    this.state.word116 = this.state.word127 ^ this.state.word116;
    this.state.word116 = this.state.word9 | this.state.word116;
    this.state.word116 = this.state.word73 ^ this.state.word116;
    this.state.word131 = this.state.word116 ^ this.state.word131;
    this.state.word26 = this.state.word131 ^ this.state.word26;
    // The new word26 drives the block that follows, combining it with the word58 table, word42,
    // word50, word135, word2, word105, word10 and word4; results fold into word7, word21, word57
    // and word47. Here word131 = word42 & (word26 & ~word113), where word113 is word34 | word58,
    // and word113 then absorbs word26.
    this.state.word131 = this.state.word26 & ~this.state.word113;
    this.state.word131 = this.state.word42 & this.state.word131;
    this.state.word73 = this.state.word26 & ~this.state.word58;
    this.state.word73 = this.state.word42 | this.state.word73;
    this.state.word113 = this.state.word113 ^ this.state.word26;
    this.state.word131 = this.state.word113 ^ this.state.word131;
    // word127 = word42 & (word58 ^ (word26 & word34)) waits for the word145 chain.
    this.state.word127 = this.state.word26 & this.state.word34;
    this.state.word127 = this.state.word58 ^ this.state.word127;
    this.state.word127 = this.state.word42 & this.state.word127;
    // word137 = word151 ^ (word26 & ~word91) is used for word85 with word42 and again in word97.
    this.state.word137 = this.state.word26 & ~this.state.word91;
    this.state.word137 = this.state.word151 ^ this.state.word137;
    this.state.word85 = this.state.word42 & this.state.word137;
    this.state.word85 = this.state.word139 ^ this.state.word85;
    // word152 = word34 ^ (word26 & word164) is XORed into word64 and masked by word50; then
    // word152 is recycled as (word2 | word135 | word26) ^ word26, which equals (word2 | word135) &
    // ~word26, while word69 keeps the unreduced OR.
    this.state.word152 = this.state.word26 & this.state.word164;
    this.state.word152 = this.state.word34 ^ this.state.word152;
    this.state.word64 = this.state.word152 ^ this.state.word64;
    this.state.word64 = this.state.word50 & this.state.word64;
    this.state.word152 = this.state.word135 | this.state.word26;
    this.state.word69 = this.state.word2 | this.state.word152;
    this.state.word152 = this.state.word2 | this.state.word152;
    this.state.word152 = this.state.word26 ^ this.state.word152;
    // word128 = word145 ^ (word26 & ~word34) is split by word42 into word114 (inside) and word128
    // (outside).
    this.state.word128 = this.state.word26 & ~this.state.word34;
    this.state.word128 = this.state.word145 ^ this.state.word128;
    this.state.word114 = this.state.word42 & this.state.word128;
    this.state.word128 = this.state.word128 & ~this.state.word42;
    this.state.word72 = this.state.word26 & ~this.state.word139;
    this.state.word72 = this.state.word58 ^ this.state.word72;
    // word94 = word26 & word135 seeds word123, word125 and word134; word123 reads word118 and
    // word34 and drops word105 bits, word134 reads word2 and word34 and is OR-ed with word105.
    this.state.word94 = this.state.word26 & this.state.word135;
    this.state.word123 = this.state.word94 & ~this.state.word34;
    this.state.word123 = this.state.word118 ^ this.state.word123;
    this.state.word123 = this.state.word123 & ~this.state.word105;
    this.state.word125 = this.state.word94 & ~this.state.word2;
    this.state.word134 = this.state.word94 ^ this.state.word2;
    this.state.word134 = this.state.word134 | this.state.word34;
    this.state.word134 = this.state.word94 ^ this.state.word134;
    this.state.word134 = this.state.word105 | this.state.word134;
    // word97 = word137 ^ ((word91 ^ (word26 & ~word91)) & ~word42); the inner XOR equals word91 |
    // word26, and the result joins word79, which held word50 & ~word91.
    this.state.word97 = this.state.word26 & ~this.state.word91;
    this.state.word97 = this.state.word91 ^ this.state.word97;
    this.state.word97 = this.state.word97 & ~this.state.word42;
    this.state.word97 = this.state.word137 ^ this.state.word97;
    this.state.word79 = this.state.word97 ^ this.state.word79;
    // word97 is recycled as word135 ^ word26 and XORed into word69, which holds word2 | word135 |
    // word26; word137 and word69 are then split by word34.
    this.state.word97 = this.state.word135 ^ this.state.word26;
    this.state.word69 = this.state.word97 ^ this.state.word69;
    this.state.word137 = this.state.word34 & this.state.word69;
    this.state.word137 = this.state.word105 | this.state.word137;
    this.state.word69 = this.state.word34 & ~this.state.word69;
    this.state.word86 = this.state.word2 | this.state.word97;
    this.state.word48 = this.state.word86 | this.state.word34;
    this.state.word48 = this.state.word152 ^ this.state.word48;
    this.state.word134 = this.state.word48 ^ this.state.word134;
    this.state.word134 = this.state.word10 & this.state.word134;
    this.state.word86 = this.state.word86 & ~this.state.word34;
    // word48 = word26 & ~word135 is added into word96 and XORed with word2 to replace word152;
    // then word48 becomes word26 & ~word48, which equals word26 & word135, before the word2,
    // word94, word34 and word97 steps.
    this.state.word48 = this.state.word26 & ~this.state.word135;
    this.state.word96 = this.state.word48 ^ this.state.word96;
    this.state.word96 = this.state.word96 & ~this.state.word105;
    this.state.word152 = this.state.word48 ^ this.state.word2;
    this.state.word48 = this.state.word26 & ~this.state.word48;
    this.state.word48 = this.state.word2 | this.state.word48;
    this.state.word48 = this.state.word94 ^ this.state.word48;
    this.state.word48 = this.state.word34 & ~this.state.word48;
    this.state.word48 = this.state.word97 ^ this.state.word48;
    // word13 = word91 ^ (word26 & word91) equals word91 & ~word26, that is word58 & ~word34 &
    // ~word26; it goes through word42 & ~, is XORed with word113 and folded into word64.
    this.state.word13 = this.state.word26 & this.state.word91;
    this.state.word13 = this.state.word91 ^ this.state.word13;
    this.state.word13 = this.state.word42 & ~this.state.word13;
    this.state.word13 = this.state.word113 ^ this.state.word13;
    this.state.word64 = this.state.word13 ^ this.state.word64;
    // word13 is recycled as word58 ^ (word26 & ~word34) and feeds word128, word113 and word85; the
    // word85 and word113 sum later joins word150.
    this.state.word13 = this.state.word26 & ~this.state.word34;
    this.state.word13 = this.state.word58 ^ this.state.word13;
    this.state.word128 = this.state.word13 ^ this.state.word128;
    this.state.word128 = this.state.word50 & ~this.state.word128;
    this.state.word113 = this.state.word42 & ~this.state.word13;
    this.state.word113 = this.state.word72 ^ this.state.word113;
    this.state.word113 = this.state.word50 & this.state.word113;
    // word72 = word145 ^ (word26 & ~word145) equals word145 | word26. The word150 chain reads
    // word85 before word85 is rebuilt below, ORs word4, adds word113 and folds into word7, and
    // word136 is then ANDed with the new word7.
    this.state.word72 = this.state.word26 & ~this.state.word145;
    this.state.word72 = this.state.word145 ^ this.state.word72;
    this.state.word150 = this.state.word72 ^ this.state.word150;
    this.state.word150 = this.state.word50 & ~this.state.word150;
    this.state.word150 = this.state.word85 ^ this.state.word150;
    this.state.word150 = this.state.word4 | this.state.word150;
    this.state.word72 = this.state.word42 & ~this.state.word72;
    this.state.word85 = this.state.word26 & ~this.state.word151;
    this.state.word85 = this.state.word145 ^ this.state.word85;
    this.state.word85 = this.state.word42 | this.state.word85;
    this.state.word85 = this.state.word13 ^ this.state.word85;
    this.state.word113 = this.state.word85 ^ this.state.word113;
    this.state.word150 = this.state.word113 ^ this.state.word150;
    this.state.word7 = this.state.word150 ^ this.state.word7;
    this.state.word136 = this.state.word7 & this.state.word136;
    // word139 is rebuilt as word150 ^ (word42 & ~word150), which equals word150 | word42, with
    // word150 = word139 ^ (word26 & ~word34); it is read again in the word114 chain.
    this.state.word150 = this.state.word26 & ~this.state.word34;
    this.state.word150 = this.state.word139 ^ this.state.word150;
    this.state.word139 = this.state.word42 & ~this.state.word150;
    this.state.word139 = this.state.word150 ^ this.state.word139;
    // word150 = word145 ^ (word26 & word58) enters word145 (with word42, word34, word50, word127
    // and a word4 OR) and word73; the word73, word128 and word145 sums then fold into word21.
    this.state.word150 = this.state.word26 & this.state.word58;
    this.state.word150 = this.state.word145 ^ this.state.word150;
    this.state.word145 = this.state.word42 & this.state.word150;
    this.state.word145 = this.state.word34 ^ this.state.word145;
    this.state.word145 = this.state.word50 & this.state.word145;
    this.state.word145 = this.state.word127 ^ this.state.word145;
    this.state.word145 = this.state.word4 | this.state.word145;
    this.state.word73 = this.state.word150 ^ this.state.word73;
    this.state.word128 = this.state.word73 ^ this.state.word128;
    this.state.word145 = this.state.word128 ^ this.state.word145;
    this.state.word21 = this.state.word145 ^ this.state.word21;
    // The new word21 is combined with word37, word5 and word84: word145 = word37 & ~word21, and
    // word128 = word37 & ~word145 equals word37 & word21.
    this.state.word145 = this.state.word37 & ~this.state.word21;
    this.state.word128 = this.state.word37 & ~this.state.word145;
    this.state.word107 = this.state.word145 ^ this.state.word107;
    this.state.word107 = this.state.word107 & ~this.state.word84;
    this.state.word107 = this.state.word21 ^ this.state.word107;
    // word5 | word145 is taken twice, for word73 (XORed with word37 and OR-ed with word84) and for
    // word150; word127 = word145 & ~word5.
    this.state.word73 = this.state.word5 | this.state.word145;
    this.state.word73 = this.state.word37 ^ this.state.word73;
    this.state.word73 = this.state.word84 | this.state.word73;
    this.state.word150 = this.state.word5 | this.state.word145;
    this.state.word127 = this.state.word145 & ~this.state.word5;
    // word113 = word21 & ~word37, and word5 | word113 is formed twice, for word85 and word13, each
    // combining it with a version of word128.
    this.state.word113 = this.state.word21 & ~this.state.word37;
    this.state.word85 = this.state.word5 | this.state.word113;
    this.state.word13 = this.state.word5 | this.state.word113;
    this.state.word13 = this.state.word128 ^ this.state.word13;
    this.state.word128 = this.state.word37 | this.state.word113;
    this.state.word85 = this.state.word128 ^ this.state.word85;
    this.state.word85 = this.state.word84 | this.state.word85;
    this.state.word128 = this.state.word128 & ~this.state.word5;
    this.state.word128 = this.state.word21 ^ this.state.word128;
    this.state.word85 = this.state.word128 ^ this.state.word85;
    this.state.word113 = this.state.word113 & ~this.state.word5;
    this.state.word113 = this.state.word145 ^ this.state.word113;
    this.state.word110 = this.state.word113 ^ this.state.word110;
    // word95 = (word37 | word21) ^ word95, where word95 held word37 & ~word5; it feeds word113 and
    // word73 before being recycled as word21 ^ word5.
    this.state.word113 = this.state.word37 | this.state.word21;
    this.state.word95 = this.state.word113 ^ this.state.word95;
    this.state.word113 = this.state.word84 & ~this.state.word95;
    this.state.word113 = this.state.word21 ^ this.state.word113;
    this.state.word73 = this.state.word95 ^ this.state.word73;
    // (word21 ^ word5) | word84 is formed twice, once XORed with word127 into word145 and once
    // with word13 into word95.
    this.state.word95 = this.state.word21 ^ this.state.word5;
    this.state.word145 = this.state.word95 | this.state.word84;
    this.state.word145 = this.state.word127 ^ this.state.word145;
    this.state.word95 = this.state.word95 | this.state.word84;
    this.state.word95 = this.state.word13 ^ this.state.word95;
    // word13 = word21 ^ word37 is XORed into word150 and then into word120, which held word5 |
    // word84.
    this.state.word13 = this.state.word21 ^ this.state.word37;
    this.state.word150 = this.state.word13 ^ this.state.word150;
    this.state.word120 = this.state.word150 ^ this.state.word120;
    // word150 = word26 & word164, where word164 held word58 | word34, joins word72 and with
    // word50, word131, word4 and word79 folds into word57.
    this.state.word150 = this.state.word26 & this.state.word164;
    this.state.word72 = this.state.word150 ^ this.state.word72;
    this.state.word72 = this.state.word50 & this.state.word72;
    this.state.word72 = this.state.word131 ^ this.state.word72;
    this.state.word72 = this.state.word72 & ~this.state.word4;
    this.state.word72 = this.state.word79 ^ this.state.word72;
    this.state.word57 = this.state.word72 ^ this.state.word57;
    // The new word57 is paired with word41 and word3: word72 and word79 both hold word57 &
    // ~word41, word131, word150 and word128 all hold word57 & word41, word13 = word57 & word3, and
    // word127 = word3 & (word41 ^ word57). For word57 = 1100, word41 = 1010 and word3 = 0110:
    // 0100, 1000, 0100 and 0110.
    this.state.word72 = this.state.word57 & ~this.state.word41;
    this.state.word79 = this.state.word57 & ~this.state.word41;
    this.state.word131 = this.state.word57 & this.state.word41;
    this.state.word150 = this.state.word57 & this.state.word41;
    this.state.word13 = this.state.word57 & this.state.word3;
    this.state.word127 = this.state.word41 ^ this.state.word57;
    this.state.word127 = this.state.word3 & this.state.word127;
    this.state.word128 = this.state.word57 & this.state.word41;
    // word26 & word164 is formed again, now kept in word164, XORed with word151 (word34 &
    // ~word58), combined with word114, word50, word139, word4 and word64, and folded into word47.
    this.state.word164 = this.state.word26 & this.state.word164;
    this.state.word164 = this.state.word151 ^ this.state.word164;
    this.state.word114 = this.state.word164 ^ this.state.word114;
    this.state.word114 = this.state.word50 & ~this.state.word114;
    this.state.word114 = this.state.word139 ^ this.state.word114;
    this.state.word114 = this.state.word114 & ~this.state.word4;
    this.state.word114 = this.state.word64 ^ this.state.word114;
    this.state.word47 = this.state.word114 ^ this.state.word47;
    // word114 = word135 & ~word26, and word64 = word114 | word26 equals word135 | word26; word139
    // = word135 ^ (word64 & ~word2) joins word86, word137 and word134, and word134 finally XORs in
    // word25.
    this.state.word114 = this.state.word135 & ~this.state.word26;
    this.state.word64 = this.state.word114 | this.state.word26;
    this.state.word139 = this.state.word64 & ~this.state.word2;
    this.state.word139 = this.state.word135 ^ this.state.word139;
    this.state.word86 = this.state.word139 ^ this.state.word86;
    this.state.word137 = this.state.word86 ^ this.state.word137;
    this.state.word134 = this.state.word137 ^ this.state.word134;
    this.state.word134 = this.state.word134 ^ this.state.word25;
    // word137 and word164 both hold word115 | word134, and word86 and word151 both hold word134 &
    // ~word115. For word115 = 1010 and word134 = 1100 these are 1110 and 0100.
    this.state.word137 = this.state.word115 | this.state.word134;
    this.state.word86 = this.state.word134 & ~this.state.word115;
    this.state.word164 = this.state.word115 | this.state.word134;
    this.state.word151 = this.state.word134 & ~this.state.word115;
    // word69 absorbs word139; word64 clears its word2 and word34 bits, adds word125 and goes
    // through word10 & ~.
    this.state.word69 = this.state.word139 ^ this.state.word69;
    this.state.word64 = this.state.word64 & ~this.state.word2;
    this.state.word64 = this.state.word64 & ~this.state.word34;
    this.state.word64 = this.state.word125 ^ this.state.word64;
    this.state.word64 = this.state.word10 & ~this.state.word64;
    // word141, which held word135 & ~word2, absorbs word114, gains word34 bits, XORs word2 and is
    // OR-ed with word105 before taking word125.
    this.state.word141 = this.state.word114 ^ this.state.word141;
    this.state.word141 = this.state.word141 | this.state.word34;
    this.state.word141 = this.state.word2 ^ this.state.word141;
    this.state.word141 = this.state.word105 | this.state.word141;
    // word125 = word135 ^ (word2 | word114) is split by word34: the inside part builds word91 with
    // word152, word105 and word48, the outside part adds word97 and goes into word141.
    this.state.word125 = this.state.word2 | this.state.word114;
    this.state.word125 = this.state.word135 ^ this.state.word125;
    this.state.word91 = this.state.word34 & this.state.word125;
    this.state.word91 = this.state.word152 ^ this.state.word91;
    this.state.word91 = this.state.word91 & ~this.state.word105;
    this.state.word91 = this.state.word48 ^ this.state.word91;
    this.state.word125 = this.state.word125 & ~this.state.word34;
    this.state.word125 = this.state.word97 ^ this.state.word125;
    this.state.word141 = this.state.word125 ^ this.state.word141;
    // word125 = word114 ^ (word114 & ~word2), which equals word114 & word2, is masked by word34,
    // XORed with word118 and added to word123; after word10 & ~ and word91 the sum is folded into
    // word39.
    this.state.word125 = this.state.word114 & ~this.state.word2;
    this.state.word125 = this.state.word114 ^ this.state.word125;
    this.state.word125 = this.state.word34 & this.state.word125;
    this.state.word125 = this.state.word118 ^ this.state.word125;
    this.state.word123 = this.state.word125 ^ this.state.word123;
    this.state.word123 = this.state.word10 & ~this.state.word123;
    this.state.word123 = this.state.word91 ^ this.state.word123;
    this.state.word39 = this.state.word123 ^ this.state.word39;
    // Table of the new word39 with word31: word123 and word125 hold word39 & ~word31, word91 holds
    // word31 ^ word39, and word118 and word48 hold word39 & word31.
    this.state.word123 = this.state.word39 & ~this.state.word31;
    this.state.word91 = this.state.word31 ^ this.state.word39;
    this.state.word125 = this.state.word39 & ~this.state.word31;
    this.state.word118 = this.state.word39 & this.state.word31;
    this.state.word48 = this.state.word39 & this.state.word31;
    // The last step rebuilds word67 as word97 ^ (word2 | word114); since word97 is word135 ^
    // word26 and word114 is word135 & ~word26, word67 ends as word135 ^ word26 ^ (word2 | (word135
    // & ~word26)).
    this.state.word67 = this.state.word2 | this.state.word114;
    this.state.word67 = this.state.word97 ^ this.state.word67;
  }
}
