/*
 * Scores one track of a track group against the selection parameters and the device's locales,
 * computing every score once in the constructor and storing it in final fields. compareCandidates
 * ranks two candidates through a chained comparison of those fields, and compareTo delegates to it
 * so lists can be sorted. getMatchType reports a three-level fit (0, 1 or 2) that the constructor
 * derives from format support and the limits. isSameGroup decides whether two candidates may be
 * combined, given which changes the parameters allow.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

public final class VariantCandidate extends Candidate implements Comparable {
  public final int bitrate;
  public final boolean isAllowed;
  public final boolean isDefaultRole;
  public final boolean isForced;
  public final boolean isHdr;
  public final boolean isMatch;
  public final int languageIndex;
  public final int languageScore;
  public final int height;
  public final int localeIndex;
  public final int localeScore;
  public final boolean isBaseVariant;
  public final int maskScore;
  public final int matchType;
  public final String normalizedName;
  public final int preferredRoleIndex;
  public final SelectionParameters criteria;
  public final int width;

  public VariantCandidate(
      int groupIndex,
      TrackGroup trackGroup,
      int trackIndex,
      SelectionParameters criteria,
      int formatSupport,
      boolean enableAdaptiveTrackSelection,
      FormatPredicate formatPredicate) {
    super(groupIndex, trackGroup, trackIndex);
    this.criteria = criteria;
    normalizedName = CandidateUtil.normalizeName(this.format.label);
    isAllowed = CandidateUtil.isSupported(formatSupport, false);
    // Integer.MAX_VALUE marks no match, placing unmatched candidates at the far end of the natural
    // order used for languageIndex.
    int bestLanguageIndex = Integer.MAX_VALUE;
    int bestLanguageScore = 0;
    // Compare against all candidate languages in order of preference.
    for (int i = 0; i < criteria.preferredAudioLanguages.size(); i++) {
      String languageScore = criteria.preferredAudioLanguages.get(i);
      int languageScore1 = CandidateUtil.matchLanguage(this.format, languageScore, /* allowUndeterminedFormatLanguage= */ false);
      // Only the first preferred language with a positive score counts; later entries are not
      // checked even if they would score higher.
      if (languageScore1 > 0) {
        bestLanguageIndex = i;
        bestLanguageScore = languageScore1;
        break;
      }
    }
    languageIndex = bestLanguageIndex;
    languageScore = bestLanguageScore;
    maskScore = CandidateUtil.getMaskScore(this.format.selectionFlags, criteria.preferredRoleFlags);
    // True when there are no selection flags or the lowest bit is set, e.g. flags 0 or 1 give true
    // and flags 2 gives false.
    isBaseVariant = this.format.selectionFlags == 0
        || (this.format.selectionFlags & 1) != 0;
    isHdr = (format.roleFlags & 1) != 0;
    width = format.width;
    height = format.height;
    bitrate = format.bitrate;
    // A value of -1 counts as within the limit, e.g. bitrate -1 with width 1920 and maxVideoWidth
    // 1280 still fails on width.
    isMatch =
        (bitrate == -1 || bitrate <= criteria.maxVideoBitrate)
            && (width == -1 || width <= criteria.maxVideoWidth)
            && formatPredicate.apply(format);
    Configuration configuration = Resources.getSystem().getConfiguration();
    String[] languages;

    if (MediaUtil.SDK_INT >= 24) {
      // From API 24 all configured locales are used in preference order; split with limit -1 keeps
      // any empty trailing entries.
      languages = configuration.getLocales().toLanguageTags().split(",", -1);
    } else {
      // Before API 24 only the primary locale is available, as a language tag from API 21 and as
      // Locale.toString below that.
      languages = new String[] {MediaUtil.SDK_INT >= 21 ? configuration.locale.toLanguageTag() : configuration.locale.toString()};
    }

    for (int i = 0; i < languages.length; ++i) {
      // Tags are canonicalized before matching so that different spellings of the same locale
      // compare equal.
      languages[i] = MediaUtil.canonicalizeLocale(languages[i]);
    }
    int bestLocaleIndex = Integer.MAX_VALUE;
    int bestLocaleScore = 0;
    // Compare against all system languages in order of preference.
    for (int i = 0; i < languages.length; ++i) {
      int localeScore = CandidateUtil.matchLanguage(this.format, languages[i], /* allowUndeterminedFormatLanguage= */ false);
      if (localeScore > 0) {
        bestLocaleIndex = i;
        bestLocaleScore = localeScore;
        break;
      }
    }
    localeIndex = bestLocaleIndex;
    localeScore = bestLocaleScore;
    int bestRoleIndex = Integer.MAX_VALUE;
    for (int i = 0; i < criteria.preferredRoles.size(); i++) {
      // The index is the first entry in preferredRoles equal to the format's language; a null
      // language never matches and keeps MAX_VALUE.
      if (this.format.language != null && this.format.language.equals(criteria.preferredRoles.get(i))) {
        bestRoleIndex = i;
        break;
      }
    }
    preferredRoleIndex = bestRoleIndex;

    // Bits 0x80 and 0x40 of formatSupport set the two flags, e.g. 0xC4 sets both.
    isDefaultRole = (formatSupport & 0x80) == 128;
    isForced = (formatSupport & 0x40) == 64;
    // A 0 result means the format is unsupported, or it misses the limits while non-seamless
    // adaptiveness is not allowed.
    if (CandidateUtil.isSupported(formatSupport, this.criteria.allowMixedMimeAdaptiveness) && (isMatch || this.criteria.allowNonSeamlessAdaptiveness)) {
      boolean isInlineAdaptiveSuperior = CandidateUtil.isSupported(formatSupport, false);

      // 2 requires a match with known bitrate, neither forced bitrate mode, and either mixed-MIME
      // audio adaptiveness or adaptive selection disabled; any other supported case gets 1.
      matchType = isInlineAdaptiveSuperior && isMatch && this.format.bitrate != -1 && !this.criteria.forceHighestBitrate && !this.criteria.forceLowestBitrate && (this.criteria.allowAudioMixedMimeAdaptiveness || !enableAdaptiveTrackSelection) ? 2 : 1;
    } else {
      matchType = 0;
    }
  }

  @Override
  public int compareTo(Object obj) {
    // Throws ClassCastException when the other object is not a VariantCandidate.
    return compareCandidates((VariantCandidate) obj);
  }

  @Override
  public int getMatchType() {
    return matchType;
  }

  @Override
  public boolean isSameGroup(Candidate candidate) {
    VariantCandidate otherAudioTrackInfo = (VariantCandidate) candidate;
    // Each of width, language, height and role must either be allowed to change or be known and
    // equal in both formats; a -1 size or null language blocks grouping unless that change is
    // allowed.
    return (criteria.allowWidthChange || (format.width != -1 && format.width == otherAudioTrackInfo.format.width)) && (criteria.allowLanguageChange || (format.language != null && TextUtils.equals(format.language, otherAudioTrackInfo.format.language))) && (criteria.allowHeightChange || (format.height != -1 && format.height == otherAudioTrackInfo.format.height)) && (criteria.allowRoleChange || (isDefaultRole == otherAudioTrackInfo.isDefaultRole && isForced == otherAudioTrackInfo.isForced));
  }

  public int compareCandidates(VariantCandidate rhs) {
    // Size and bitrate tie-breaks use ascending order for allowed, in-limit candidates and the
    // reversed order otherwise.
    SelectionOrdering order = isMatch && isAllowed ? CandidateUtil.ascendingOrder : CandidateUtil.ascendingOrder.reversed();
    return ComparisonChain.START.compareFalseFirst(isAllowed, rhs.isAllowed)
        .compare(languageIndex, rhs.languageIndex, NaturalOrdering.INSTANCE)
        .compare(languageScore, rhs.languageScore)
        .compare(maskScore, rhs.maskScore)
        .compareFalseFirst(isHdr, rhs.isHdr)
        .compareFalseFirst(isBaseVariant, rhs.isBaseVariant)
        .compare(localeIndex, rhs.localeIndex, NaturalOrdering.INSTANCE)
        .compare(localeScore, rhs.localeScore)
        .compareFalseFirst(isMatch, rhs.isMatch)
        .compare(preferredRoleIndex, rhs.preferredRoleIndex, NaturalOrdering.INSTANCE)
        .compare(bitrate, rhs.bitrate, criteria.forceLowestBitrate ? CandidateUtil.ascendingOrder.reversed() : CandidateUtil.neutralOrder)
        .compareFalseFirst(isDefaultRole, rhs.isDefaultRole)
        .compareFalseFirst(isForced, rhs.isForced)
        .compare(width, rhs.width, order)
        .compare(height, rhs.height, order)
        .compare(bitrate, rhs.bitrate, (!MediaUtil.areEqual(normalizedName, rhs.normalizedName)) ? CandidateUtil.neutralOrder : order)
        .result();
  }
}
