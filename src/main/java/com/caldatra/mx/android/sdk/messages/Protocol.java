package com.caldatra.mx.android.sdk.messages;

/**
 * Protobuf type {@code Protocol}
 */
public  final class Protocol extends
    com.google.protobuf.GeneratedMessageLite<
        Protocol, Protocol.Builder> implements
    ProtocolOrBuilder {
  /**
   * Instances come from the Builder, the parser or DEFAULT_INSTANCE. A new instance has
   * procedure_id 0 and no oneof member set.
   */
  private Protocol() {
  }
  /**
   * Field number of the active oneof member, or 0 when none is set. Setters, merges, clears and
   * the parser change it together with message_, and the typed getters cast message_ by this value
   * alone, so the two must never be updated separately.
   */
  private int messageCase_ = 0;
  /**
   * The active member, or null after a clear. Its runtime type must match the member named by
   * messageCase_.
   */
  private java.lang.Object message_;
  /**
   * Each constant's number is the field number of the member it names. 15 is absent because field
   * 15 is procedure_id, which sits outside the oneof. 22 and 23 have no member. MESSAGE_NOT_SET
   * (0) marks an empty oneof.
   */
  public enum MessageCase
      implements com.google.protobuf.Internal.EnumLite {
    CAPTURE(1),
    CAPTURE_RESULT(2),
    GET_PROPERTIES(3),
    GET_PROPERTIES_RESULT(4),
    SET_PROPERTIES(5),
    SET_PROPERTIES_RESULT(6),
    UPLOAD_SOFTWARE_UPDATE(7),
    UPLOAD_SOFTWARE_UPDATE_RESULT(8),
    APPLY_SOFTWARE_UPDATE(9),
    APPLY_SOFTWARE_UPDATE_RESULT(10),
    NOTIFICATION(11),
    CAPTURE_ABORT(12),
    SET_POWER_LEVEL(13),
    SET_POWER_LEVEL_RESULT(14),
    GET_LOGS(16),
    GET_LOGS_RESULT(17),
    HARDWARE_CHECK(18),
    HARDWARE_CHECK_RESULT(19),
    SET_CALIBRATION(20),
    SET_CALIBRATION_RESULT(21),
    SHOW_ANIMATION(24),
    DUMP_REGISTERS(25),
    DUMP_REGISTERS_RESULT(26),
    INITIALIZE_EEPROM(27),
    REPLACE_FILE(28),
    REPLACE_FILE_RESULT(29),
    REBOOT(30),
    SUSPEND(31),
    START_SCANNING(32),
    STOP_SCANNING(33),
    INVENTORY_CHANGED(34),
    TRANSCIEVE(35),
    TRANSCIEVE_RESULT(36),
    DOWNLOAD_FILE(37),
    DOWNLOAD_FILE_RESULT(38),
    MESSAGE_NOT_SET(0);
    private final int value;
    private MessageCase(int value) {
      this.value = value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MessageCase valueOf(int value) {
      // Alias kept for older callers. Like forNumber, it returns null for unknown numbers.
      return forNumber(value);
    }

    /**
     * Returns null instead of throwing for numbers with no member, such as 15, 22, 23 or anything
     * above 38. Callers passing numbers from outside this class must check for null.
     */
    public static MessageCase forNumber(int value) {
      switch (value) {
        case 1: return CAPTURE;
        case 2: return CAPTURE_RESULT;
        case 3: return GET_PROPERTIES;
        case 4: return GET_PROPERTIES_RESULT;
        case 5: return SET_PROPERTIES;
        case 6: return SET_PROPERTIES_RESULT;
        case 7: return UPLOAD_SOFTWARE_UPDATE;
        case 8: return UPLOAD_SOFTWARE_UPDATE_RESULT;
        case 9: return APPLY_SOFTWARE_UPDATE;
        case 10: return APPLY_SOFTWARE_UPDATE_RESULT;
        case 11: return NOTIFICATION;
        case 12: return CAPTURE_ABORT;
        case 13: return SET_POWER_LEVEL;
        case 14: return SET_POWER_LEVEL_RESULT;
        case 16: return GET_LOGS;
        case 17: return GET_LOGS_RESULT;
        case 18: return HARDWARE_CHECK;
        case 19: return HARDWARE_CHECK_RESULT;
        case 20: return SET_CALIBRATION;
        case 21: return SET_CALIBRATION_RESULT;
        case 24: return SHOW_ANIMATION;
        case 25: return DUMP_REGISTERS;
        case 26: return DUMP_REGISTERS_RESULT;
        case 27: return INITIALIZE_EEPROM;
        case 28: return REPLACE_FILE;
        case 29: return REPLACE_FILE_RESULT;
        case 30: return REBOOT;
        case 31: return SUSPEND;
        case 32: return START_SCANNING;
        case 33: return STOP_SCANNING;
        case 34: return INVENTORY_CHANGED;
        case 35: return TRANSCIEVE;
        case 36: return TRANSCIEVE_RESULT;
        case 37: return DOWNLOAD_FILE;
        case 38: return DOWNLOAD_FILE_RESULT;
        case 0: return MESSAGE_NOT_SET;
        default: return null;
      }
    }
    /**
     * The returned value equals the field number and the value stored in messageCase_.
     */
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Not null here: messageCase_ is only ever assigned 0 or a member's field number, all of which
   * forNumber maps.
   */
  public MessageCase
  getMessageCase() {
    return MessageCase.forNumber(
        messageCase_);
  }

  /**
   * Dropping the reference as well as resetting the case lets the old member be collected.
   * procedure_id is left untouched.
   */
  private void clearMessage() {
    messageCase_ = 0;
    message_ = null;
  }

  /**
   * A plain uint32 outside the oneof, so it can be set together with any one member.
   */
  public static final int PROCEDURE_ID_FIELD_NUMBER = 15;
  /**
   * Zero means unset. writeTo and getSerializedSize skip it, so 0 never reaches the wire. The int
   * holds the uint32 bits: 3000000000 reads back as -1294967296.
   */
  private int procedureId_;
  /**
   * <code>uint32 procedure_id = 15;</code>
   * @return The procedureId.
   */
  @java.lang.Override
  public int getProcedureId() {
    // Returns 0 when the id was never set. There is no separate presence flag.
    return procedureId_;
  }
  /**
   * <code>uint32 procedure_id = 15;</code>
   * @param value The procedureId to set.
   */
  private void setProcedureId(int value) {
    
    // Any int is accepted. Negative values go out as their unsigned 32-bit form, taking 5 varint
    // bytes. Setting 0 has the same effect as clearing.
    procedureId_ = value;
  }
  /**
   * <code>uint32 procedure_id = 15;</code>
   */
  private void clearProcedureId() {
    
    // Since 0 is not serialized, a cleared id cannot be told apart from one that was never set.
    procedureId_ = 0;
  }

  /**
   * Field 1, parsed under tag 10 (1 × 8 + 2). Its tag fits in one byte. The same number is the
   * case value in messageCase_.
   */
  public static final int CAPTURE_FIELD_NUMBER = 1;
  /**
   * <pre>
   * Execute a capture procedure
   * </pre>
   *
   * <code>Capture capture = 1;</code>
   */
  @java.lang.Override
  public Capture getCapture() {
    // The cast depends on messageCase_ == 1 meaning message_ holds a Capture.
    if (messageCase_ == 1) {
       return (Capture) message_;
    }
    // Returns the shared default rather than null when another member, or none, is active. Check
    // getMessageCase to tell these apart.
    return Capture.getDefaultInstance();
  }
  /**
   * <pre>
   * Execute a capture procedure
   * </pre>
   *
   * <code>Capture capture = 1;</code>
   */
  private void setCapture(Capture value) {
    // Checked before any assignment, so a null leaves the current member and case untouched.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 1;
  }
  /**
   * <pre>
   * Execute a capture procedure
   * </pre>
   *
   * <code>Capture capture = 1;</code>
   */
  private void setCapture(Capture.Builder builderForValue) {
    // build() runs before either field changes, so if it throws, the previous member stays. Later
    // edits to builderForValue do not reach the stored value.
    message_ = builderForValue.build();
    messageCase_ = 1;
  }
  /**
   * <pre>
   * Execute a capture procedure
   * </pre>
   *
   * <code>Capture capture = 1;</code>
   */
  private void mergeCapture(Capture value) {
    // Merges field by field only when a Capture is already active and is not the shared default.
    // Otherwise value replaces whatever member was active. The default check is by reference and
    // only avoids copying the empty default.
    if (messageCase_ == 1
        && message_ != Capture.getDefaultInstance()) {
      // buildPartial skips the required-field check, so the merge does not throw for an incomplete
      // Capture.
      message_ = Capture.newBuilder((Capture) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 1;
  }
  /**
   * <pre>
   * Execute a capture procedure
   * </pre>
   *
   * <code>Capture capture = 1;</code>
   */
  private void clearCapture() {
    // Only acts when Capture is the active member. Clearing it while another member is set leaves
    // that member in place.
    if (messageCase_ == 1) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 2, parsed under tag 18 (2 × 8 + 2), with a one-byte tag.
   */
  public static final int CAPTURE_RESULT_FIELD_NUMBER = 2;
  /**
   * <pre>
   * The result of a capture procedure
   * </pre>
   *
   * <code>CaptureResult capture_result = 2;</code>
   */
  @java.lang.Override
  public CaptureResult getCaptureResult() {
    if (messageCase_ == 2) {
       return (CaptureResult) message_;
    }
    // Shared default, not null, when capture_result is not the active member.
    return CaptureResult.getDefaultInstance();
  }
  /**
   * <pre>
   * The result of a capture procedure
   * </pre>
   *
   * <code>CaptureResult capture_result = 2;</code>
   */
  private void setCaptureResult(CaptureResult value) {
    // Rejected before assignment, so the current member survives a null.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 2;
  }
  /**
   * <pre>
   * The result of a capture procedure
   * </pre>
   *
   * <code>CaptureResult capture_result = 2;</code>
   */
  private void setCaptureResult(CaptureResult.Builder builderForValue) {
    // A failing build() leaves the previous member in place.
    message_ = builderForValue.build();
    messageCase_ = 2;
  }
  /**
   * <pre>
   * The result of a capture procedure
   * </pre>
   *
   * <code>CaptureResult capture_result = 2;</code>
   */
  private void mergeCaptureResult(CaptureResult value) {
    // Combines with an existing CaptureResult only if that member is active and not the default.
    // Otherwise value replaces the active member.
    if (messageCase_ == 2
        && message_ != CaptureResult.getDefaultInstance()) {
      message_ = CaptureResult.newBuilder((CaptureResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 2;
  }
  /**
   * <pre>
   * The result of a capture procedure
   * </pre>
   *
   * <code>CaptureResult capture_result = 2;</code>
   */
  private void clearCaptureResult() {
    // A no-op unless capture_result is active.
    if (messageCase_ == 2) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 3, parsed under tag 26 (3 × 8 + 2).
   */
  public static final int GET_PROPERTIES_FIELD_NUMBER = 3;
  /**
   * <pre>
   * Get the requested property values
   * </pre>
   *
   * <code>GetProperties get_properties = 3;</code>
   */
  @java.lang.Override
  public GetProperties getGetProperties() {
    if (messageCase_ == 3) {
       return (GetProperties) message_;
    }
    // Default GetProperties, not null, when another member is active.
    return GetProperties.getDefaultInstance();
  }
  /**
   * <pre>
   * Get the requested property values
   * </pre>
   *
   * <code>GetProperties get_properties = 3;</code>
   */
  private void setGetProperties(GetProperties value) {
    // A null leaves both message_ and messageCase_ unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 3;
  }
  /**
   * <pre>
   * Get the requested property values
   * </pre>
   *
   * <code>GetProperties get_properties = 3;</code>
   */
  private void setGetProperties(GetProperties.Builder builderForValue) {
    // build() completes before either field is written.
    message_ = builderForValue.build();
    messageCase_ = 3;
  }
  /**
   * <pre>
   * Get the requested property values
   * </pre>
   *
   * <code>GetProperties get_properties = 3;</code>
   */
  private void mergeGetProperties(GetProperties value) {
    // Merges only into an active, non-default GetProperties. Otherwise value replaces the current
    // member.
    if (messageCase_ == 3
        && message_ != GetProperties.getDefaultInstance()) {
      message_ = GetProperties.newBuilder((GetProperties) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 3;
  }
  /**
   * <pre>
   * Get the requested property values
   * </pre>
   *
   * <code>GetProperties get_properties = 3;</code>
   */
  private void clearGetProperties() {
    // Leaves any other active member alone.
    if (messageCase_ == 3) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 4, parsed under tag 34 (4 × 8 + 2).
   */
  public static final int GET_PROPERTIES_RESULT_FIELD_NUMBER = 4;
  /**
   * <pre>
   * The current property values
   * </pre>
   *
   * <code>GetPropertiesResult get_properties_result = 4;</code>
   */
  @java.lang.Override
  public GetPropertiesResult getGetPropertiesResult() {
    if (messageCase_ == 4) {
       return (GetPropertiesResult) message_;
    }
    // Default instance, never null, when get_properties_result is inactive.
    return GetPropertiesResult.getDefaultInstance();
  }
  /**
   * <pre>
   * The current property values
   * </pre>
   *
   * <code>GetPropertiesResult get_properties_result = 4;</code>
   */
  private void setGetPropertiesResult(GetPropertiesResult value) {
    // The check comes first so a null changes nothing.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 4;
  }
  /**
   * <pre>
   * The current property values
   * </pre>
   *
   * <code>GetPropertiesResult get_properties_result = 4;</code>
   */
  private void setGetPropertiesResult(GetPropertiesResult.Builder builderForValue) {
    // If build() throws, neither field has changed.
    message_ = builderForValue.build();
    messageCase_ = 4;
  }
  /**
   * <pre>
   * The current property values
   * </pre>
   *
   * <code>GetPropertiesResult get_properties_result = 4;</code>
   */
  private void mergeGetPropertiesResult(GetPropertiesResult value) {
    // Only an active, non-default GetPropertiesResult is merged into. Anything else is replaced by
    // value.
    if (messageCase_ == 4
        && message_ != GetPropertiesResult.getDefaultInstance()) {
      message_ = GetPropertiesResult.newBuilder((GetPropertiesResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 4;
  }
  /**
   * <pre>
   * The current property values
   * </pre>
   *
   * <code>GetPropertiesResult get_properties_result = 4;</code>
   */
  private void clearGetPropertiesResult() {
    // Does nothing unless this member is active.
    if (messageCase_ == 4) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 5, parsed under tag 42 (5 × 8 + 2).
   */
  public static final int SET_PROPERTIES_FIELD_NUMBER = 5;
  /**
   * <pre>
   * Set the requested property values
   * </pre>
   *
   * <code>SetProperties set_properties = 5;</code>
   */
  @java.lang.Override
  public SetProperties getSetProperties() {
    if (messageCase_ == 5) {
       return (SetProperties) message_;
    }
    // Shared default SetProperties when another member, or none, is set.
    return SetProperties.getDefaultInstance();
  }
  /**
   * <pre>
   * Set the requested property values
   * </pre>
   *
   * <code>SetProperties set_properties = 5;</code>
   */
  private void setSetProperties(SetProperties value) {
    // Null is refused before any state changes.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 5;
  }
  /**
   * <pre>
   * Set the requested property values
   * </pre>
   *
   * <code>SetProperties set_properties = 5;</code>
   */
  private void setSetProperties(SetProperties.Builder builderForValue) {
    // The value is built before the case moves to 5.
    message_ = builderForValue.build();
    messageCase_ = 5;
  }
  /**
   * <pre>
   * Set the requested property values
   * </pre>
   *
   * <code>SetProperties set_properties = 5;</code>
   */
  private void mergeSetProperties(SetProperties value) {
    // An active, non-default SetProperties absorbs value's fields. Otherwise value becomes the
    // member.
    if (messageCase_ == 5
        && message_ != SetProperties.getDefaultInstance()) {
      message_ = SetProperties.newBuilder((SetProperties) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 5;
  }
  /**
   * <pre>
   * Set the requested property values
   * </pre>
   *
   * <code>SetProperties set_properties = 5;</code>
   */
  private void clearSetProperties() {
    // Other members are unaffected.
    if (messageCase_ == 5) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 6, parsed under tag 50 (6 × 8 + 2).
   */
  public static final int SET_PROPERTIES_RESULT_FIELD_NUMBER = 6;
  /**
   * <pre>
   * Result of setting property values
   * </pre>
   *
   * <code>SetPropertiesResult set_properties_result = 6;</code>
   */
  @java.lang.Override
  public SetPropertiesResult getSetPropertiesResult() {
    if (messageCase_ == 6) {
       return (SetPropertiesResult) message_;
    }
    // Default SetPropertiesResult, not null, when it is not the active member.
    return SetPropertiesResult.getDefaultInstance();
  }
  /**
   * <pre>
   * Result of setting property values
   * </pre>
   *
   * <code>SetPropertiesResult set_properties_result = 6;</code>
   */
  private void setSetPropertiesResult(SetPropertiesResult value) {
    // Null is rejected with the current member intact.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 6;
  }
  /**
   * <pre>
   * Result of setting property values
   * </pre>
   *
   * <code>SetPropertiesResult set_properties_result = 6;</code>
   */
  private void setSetPropertiesResult(SetPropertiesResult.Builder builderForValue) {
    // A failure in build() leaves the old state.
    message_ = builderForValue.build();
    messageCase_ = 6;
  }
  /**
   * <pre>
   * Result of setting property values
   * </pre>
   *
   * <code>SetPropertiesResult set_properties_result = 6;</code>
   */
  private void mergeSetPropertiesResult(SetPropertiesResult value) {
    // Merge only applies over an active, non-default SetPropertiesResult. Otherwise this is a
    // replacement.
    if (messageCase_ == 6
        && message_ != SetPropertiesResult.getDefaultInstance()) {
      message_ = SetPropertiesResult.newBuilder((SetPropertiesResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 6;
  }
  /**
   * <pre>
   * Result of setting property values
   * </pre>
   *
   * <code>SetPropertiesResult set_properties_result = 6;</code>
   */
  private void clearSetPropertiesResult() {
    // Clears only when case 6 is active.
    if (messageCase_ == 6) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 7, parsed under tag 58 (7 × 8 + 2).
   */
  public static final int UPLOAD_SOFTWARE_UPDATE_FIELD_NUMBER = 7;
  /**
   * <pre>
   * Upload a software update
   * </pre>
   *
   * <code>UploadSoftwareUpdate upload_software_update = 7;</code>
   */
  @java.lang.Override
  public UploadSoftwareUpdate getUploadSoftwareUpdate() {
    if (messageCase_ == 7) {
       return (UploadSoftwareUpdate) message_;
    }
    // Default instance when upload_software_update is not active.
    return UploadSoftwareUpdate.getDefaultInstance();
  }
  /**
   * <pre>
   * Upload a software update
   * </pre>
   *
   * <code>UploadSoftwareUpdate upload_software_update = 7;</code>
   */
  private void setUploadSoftwareUpdate(UploadSoftwareUpdate value) {
    // The null check precedes both assignments.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 7;
  }
  /**
   * <pre>
   * Upload a software update
   * </pre>
   *
   * <code>UploadSoftwareUpdate upload_software_update = 7;</code>
   */
  private void setUploadSoftwareUpdate(UploadSoftwareUpdate.Builder builderForValue) {
    // build() must succeed before the member changes.
    message_ = builderForValue.build();
    messageCase_ = 7;
  }
  /**
   * <pre>
   * Upload a software update
   * </pre>
   *
   * <code>UploadSoftwareUpdate upload_software_update = 7;</code>
   */
  private void mergeUploadSoftwareUpdate(UploadSoftwareUpdate value) {
    // Combines with an active, non-default UploadSoftwareUpdate. Otherwise value replaces the
    // active member.
    if (messageCase_ == 7
        && message_ != UploadSoftwareUpdate.getDefaultInstance()) {
      message_ = UploadSoftwareUpdate.newBuilder((UploadSoftwareUpdate) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 7;
  }
  /**
   * <pre>
   * Upload a software update
   * </pre>
   *
   * <code>UploadSoftwareUpdate upload_software_update = 7;</code>
   */
  private void clearUploadSoftwareUpdate() {
    // Leaves the oneof alone unless case 7 is set.
    if (messageCase_ == 7) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 8, parsed under tag 66 (8 × 8 + 2).
   */
  public static final int UPLOAD_SOFTWARE_UPDATE_RESULT_FIELD_NUMBER = 8;
  /**
   * <pre>
   * Result of a software update upload
   * </pre>
   *
   * <code>UploadSoftwareUpdateResult upload_software_update_result = 8;</code>
   */
  @java.lang.Override
  public UploadSoftwareUpdateResult getUploadSoftwareUpdateResult() {
    if (messageCase_ == 8) {
       return (UploadSoftwareUpdateResult) message_;
    }
    // Shared default, not null, for any other case.
    return UploadSoftwareUpdateResult.getDefaultInstance();
  }
  /**
   * <pre>
   * Result of a software update upload
   * </pre>
   *
   * <code>UploadSoftwareUpdateResult upload_software_update_result = 8;</code>
   */
  private void setUploadSoftwareUpdateResult(UploadSoftwareUpdateResult value) {
    // A null leaves the message as it was.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 8;
  }
  /**
   * <pre>
   * Result of a software update upload
   * </pre>
   *
   * <code>UploadSoftwareUpdateResult upload_software_update_result = 8;</code>
   */
  private void setUploadSoftwareUpdateResult(UploadSoftwareUpdateResult.Builder builderForValue) {
    // The old member stays if build() throws.
    message_ = builderForValue.build();
    messageCase_ = 8;
  }
  /**
   * <pre>
   * Result of a software update upload
   * </pre>
   *
   * <code>UploadSoftwareUpdateResult upload_software_update_result = 8;</code>
   */
  private void mergeUploadSoftwareUpdateResult(UploadSoftwareUpdateResult value) {
    // Field-by-field merge only over an active, non-default UploadSoftwareUpdateResult.
    if (messageCase_ == 8
        && message_ != UploadSoftwareUpdateResult.getDefaultInstance()) {
      message_ = UploadSoftwareUpdateResult.newBuilder((UploadSoftwareUpdateResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 8;
  }
  /**
   * <pre>
   * Result of a software update upload
   * </pre>
   *
   * <code>UploadSoftwareUpdateResult upload_software_update_result = 8;</code>
   */
  private void clearUploadSoftwareUpdateResult() {
    // A no-op for any other active member.
    if (messageCase_ == 8) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 9, parsed under tag 74 (9 × 8 + 2).
   */
  public static final int APPLY_SOFTWARE_UPDATE_FIELD_NUMBER = 9;
  /**
   * <pre>
   * Apply the uploaded software update
   * </pre>
   *
   * <code>ApplySoftwareUpdate apply_software_update = 9;</code>
   */
  @java.lang.Override
  public ApplySoftwareUpdate getApplySoftwareUpdate() {
    if (messageCase_ == 9) {
       return (ApplySoftwareUpdate) message_;
    }
    // Default ApplySoftwareUpdate when another member is set.
    return ApplySoftwareUpdate.getDefaultInstance();
  }
  /**
   * <pre>
   * Apply the uploaded software update
   * </pre>
   *
   * <code>ApplySoftwareUpdate apply_software_update = 9;</code>
   */
  private void setApplySoftwareUpdate(ApplySoftwareUpdate value) {
    // Refuses null without touching state.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 9;
  }
  /**
   * <pre>
   * Apply the uploaded software update
   * </pre>
   *
   * <code>ApplySoftwareUpdate apply_software_update = 9;</code>
   */
  private void setApplySoftwareUpdate(ApplySoftwareUpdate.Builder builderForValue) {
    // Built first, then stored with case 9.
    message_ = builderForValue.build();
    messageCase_ = 9;
  }
  /**
   * <pre>
   * Apply the uploaded software update
   * </pre>
   *
   * <code>ApplySoftwareUpdate apply_software_update = 9;</code>
   */
  private void mergeApplySoftwareUpdate(ApplySoftwareUpdate value) {
    // Merges into an active, non-default ApplySoftwareUpdate. Otherwise value replaces the current
    // member.
    if (messageCase_ == 9
        && message_ != ApplySoftwareUpdate.getDefaultInstance()) {
      message_ = ApplySoftwareUpdate.newBuilder((ApplySoftwareUpdate) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 9;
  }
  /**
   * <pre>
   * Apply the uploaded software update
   * </pre>
   *
   * <code>ApplySoftwareUpdate apply_software_update = 9;</code>
   */
  private void clearApplySoftwareUpdate() {
    // Only clears when case 9 is active.
    if (messageCase_ == 9) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 10, parsed under tag 82 (10 × 8 + 2).
   */
  public static final int APPLY_SOFTWARE_UPDATE_RESULT_FIELD_NUMBER = 10;
  /**
   * <pre>
   * Result of applying the software update
   * </pre>
   *
   * <code>ApplySoftwareUpdateResult apply_software_update_result = 10;</code>
   */
  @java.lang.Override
  public ApplySoftwareUpdateResult getApplySoftwareUpdateResult() {
    if (messageCase_ == 10) {
       return (ApplySoftwareUpdateResult) message_;
    }
    // Default instance, not null, when this member is inactive.
    return ApplySoftwareUpdateResult.getDefaultInstance();
  }
  /**
   * <pre>
   * Result of applying the software update
   * </pre>
   *
   * <code>ApplySoftwareUpdateResult apply_software_update_result = 10;</code>
   */
  private void setApplySoftwareUpdateResult(ApplySoftwareUpdateResult value) {
    // Null is rejected before any change.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 10;
  }
  /**
   * <pre>
   * Result of applying the software update
   * </pre>
   *
   * <code>ApplySoftwareUpdateResult apply_software_update_result = 10;</code>
   */
  private void setApplySoftwareUpdateResult(ApplySoftwareUpdateResult.Builder builderForValue) {
    // Neither field changes if build() throws.
    message_ = builderForValue.build();
    messageCase_ = 10;
  }
  /**
   * <pre>
   * Result of applying the software update
   * </pre>
   *
   * <code>ApplySoftwareUpdateResult apply_software_update_result = 10;</code>
   */
  private void mergeApplySoftwareUpdateResult(ApplySoftwareUpdateResult value) {
    // An active, non-default ApplySoftwareUpdateResult is merged with value. Anything else is
    // replaced.
    if (messageCase_ == 10
        && message_ != ApplySoftwareUpdateResult.getDefaultInstance()) {
      message_ = ApplySoftwareUpdateResult.newBuilder((ApplySoftwareUpdateResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 10;
  }
  /**
   * <pre>
   * Result of applying the software update
   * </pre>
   *
   * <code>ApplySoftwareUpdateResult apply_software_update_result = 10;</code>
   */
  private void clearApplySoftwareUpdateResult() {
    // Other members are left in place.
    if (messageCase_ == 10) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 11, parsed under tag 90 (11 × 8 + 2).
   */
  public static final int NOTIFICATION_FIELD_NUMBER = 11;
  /**
   * <pre>
   * A notification.
   * </pre>
   *
   * <code>Notification notification = 11;</code>
   */
  @java.lang.Override
  public Notification getNotification() {
    if (messageCase_ == 11) {
       return (Notification) message_;
    }
    // Shared default Notification when another member is active.
    return Notification.getDefaultInstance();
  }
  /**
   * <pre>
   * A notification.
   * </pre>
   *
   * <code>Notification notification = 11;</code>
   */
  private void setNotification(Notification value) {
    // A null leaves the current member unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 11;
  }
  /**
   * <pre>
   * A notification.
   * </pre>
   *
   * <code>Notification notification = 11;</code>
   */
  private void setNotification(Notification.Builder builderForValue) {
    // build() finishes before the case becomes 11.
    message_ = builderForValue.build();
    messageCase_ = 11;
  }
  /**
   * <pre>
   * A notification.
   * </pre>
   *
   * <code>Notification notification = 11;</code>
   */
  private void mergeNotification(Notification value) {
    // Merges into an active, non-default Notification. Otherwise value replaces whatever member
    // was set.
    if (messageCase_ == 11
        && message_ != Notification.getDefaultInstance()) {
      message_ = Notification.newBuilder((Notification) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 11;
  }
  /**
   * <pre>
   * A notification.
   * </pre>
   *
   * <code>Notification notification = 11;</code>
   */
  private void clearNotification() {
    // Does nothing unless notification is active.
    if (messageCase_ == 11) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 12, parsed under tag 98 (12 × 8 + 2).
   */
  public static final int CAPTURE_ABORT_FIELD_NUMBER = 12;
  /**
   * <pre>
   * A request to stop in progress captures.
   * </pre>
   *
   * <code>CaptureAbort capture_abort = 12;</code>
   */
  @java.lang.Override
  public CaptureAbort getCaptureAbort() {
    if (messageCase_ == 12) {
       return (CaptureAbort) message_;
    }
    // Default CaptureAbort, not null, when it is not the active member.
    return CaptureAbort.getDefaultInstance();
  }
  /**
   * <pre>
   * A request to stop in progress captures.
   * </pre>
   *
   * <code>CaptureAbort capture_abort = 12;</code>
   */
  private void setCaptureAbort(CaptureAbort value) {
    // The null check runs before assignment.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 12;
  }
  /**
   * <pre>
   * A request to stop in progress captures.
   * </pre>
   *
   * <code>CaptureAbort capture_abort = 12;</code>
   */
  private void setCaptureAbort(CaptureAbort.Builder builderForValue) {
    // A throwing build() leaves the previous member.
    message_ = builderForValue.build();
    messageCase_ = 12;
  }
  /**
   * <pre>
   * A request to stop in progress captures.
   * </pre>
   *
   * <code>CaptureAbort capture_abort = 12;</code>
   */
  private void mergeCaptureAbort(CaptureAbort value) {
    // Merge only over an active, non-default CaptureAbort. Otherwise value replaces the member.
    if (messageCase_ == 12
        && message_ != CaptureAbort.getDefaultInstance()) {
      message_ = CaptureAbort.newBuilder((CaptureAbort) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 12;
  }
  /**
   * <pre>
   * A request to stop in progress captures.
   * </pre>
   *
   * <code>CaptureAbort capture_abort = 12;</code>
   */
  private void clearCaptureAbort() {
    // Clears only case 12.
    if (messageCase_ == 12) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 13, parsed under tag 106 (13 × 8 + 2).
   */
  public static final int SET_POWER_LEVEL_FIELD_NUMBER = 13;
  /**
   * <pre>
   * Set Power Level
   * </pre>
   *
   * <code>SetPowerLevel set_power_level = 13;</code>
   */
  @java.lang.Override
  public SetPowerLevel getSetPowerLevel() {
    if (messageCase_ == 13) {
       return (SetPowerLevel) message_;
    }
    // Default instance when set_power_level is inactive.
    return SetPowerLevel.getDefaultInstance();
  }
  /**
   * <pre>
   * Set Power Level
   * </pre>
   *
   * <code>SetPowerLevel set_power_level = 13;</code>
   */
  private void setSetPowerLevel(SetPowerLevel value) {
    // Null is refused with state untouched.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 13;
  }
  /**
   * <pre>
   * Set Power Level
   * </pre>
   *
   * <code>SetPowerLevel set_power_level = 13;</code>
   */
  private void setSetPowerLevel(SetPowerLevel.Builder builderForValue) {
    // The value is built before the case changes.
    message_ = builderForValue.build();
    messageCase_ = 13;
  }
  /**
   * <pre>
   * Set Power Level
   * </pre>
   *
   * <code>SetPowerLevel set_power_level = 13;</code>
   */
  private void mergeSetPowerLevel(SetPowerLevel value) {
    // An active, non-default SetPowerLevel absorbs value. Otherwise value replaces the member.
    if (messageCase_ == 13
        && message_ != SetPowerLevel.getDefaultInstance()) {
      message_ = SetPowerLevel.newBuilder((SetPowerLevel) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 13;
  }
  /**
   * <pre>
   * Set Power Level
   * </pre>
   *
   * <code>SetPowerLevel set_power_level = 13;</code>
   */
  private void clearSetPowerLevel() {
    // Leaves other members in place.
    if (messageCase_ == 13) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 14, parsed under tag 114 (14 × 8 + 2). This is the last member whose tag fits in one
   * byte.
   */
  public static final int SET_POWER_LEVEL_RESULT_FIELD_NUMBER = 14;
  /**
   * <pre>
   * Result of Set Power Level Request
   * </pre>
   *
   * <code>SetPowerLevelResult set_power_level_result = 14;</code>
   */
  @java.lang.Override
  public SetPowerLevelResult getSetPowerLevelResult() {
    if (messageCase_ == 14) {
       return (SetPowerLevelResult) message_;
    }
    // Default SetPowerLevelResult, not null, for other cases.
    return SetPowerLevelResult.getDefaultInstance();
  }
  /**
   * <pre>
   * Result of Set Power Level Request
   * </pre>
   *
   * <code>SetPowerLevelResult set_power_level_result = 14;</code>
   */
  private void setSetPowerLevelResult(SetPowerLevelResult value) {
    // Null is rejected before any change.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 14;
  }
  /**
   * <pre>
   * Result of Set Power Level Request
   * </pre>
   *
   * <code>SetPowerLevelResult set_power_level_result = 14;</code>
   */
  private void setSetPowerLevelResult(SetPowerLevelResult.Builder builderForValue) {
    // Neither field moves if build() throws.
    message_ = builderForValue.build();
    messageCase_ = 14;
  }
  /**
   * <pre>
   * Result of Set Power Level Request
   * </pre>
   *
   * <code>SetPowerLevelResult set_power_level_result = 14;</code>
   */
  private void mergeSetPowerLevelResult(SetPowerLevelResult value) {
    // Field-by-field merge only over an active, non-default SetPowerLevelResult.
    if (messageCase_ == 14
        && message_ != SetPowerLevelResult.getDefaultInstance()) {
      message_ = SetPowerLevelResult.newBuilder((SetPowerLevelResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 14;
  }
  /**
   * <pre>
   * Result of Set Power Level Request
   * </pre>
   *
   * <code>SetPowerLevelResult set_power_level_result = 14;</code>
   */
  private void clearSetPowerLevelResult() {
    // A no-op unless case 14 is active.
    if (messageCase_ == 14) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 16, parsed under tag 130 (16 × 8 + 2). This is the first member with a two-byte tag.
   */
  public static final int GET_LOGS_FIELD_NUMBER = 16;
  /**
   * <pre>
   * Request device logs
   * </pre>
   *
   * <code>GetLogs get_logs = 16;</code>
   */
  @java.lang.Override
  public GetLogs getGetLogs() {
    if (messageCase_ == 16) {
       return (GetLogs) message_;
    }
    // Default GetLogs when another member is active.
    return GetLogs.getDefaultInstance();
  }
  /**
   * <pre>
   * Request device logs
   * </pre>
   *
   * <code>GetLogs get_logs = 16;</code>
   */
  private void setGetLogs(GetLogs value) {
    // A null leaves message and case unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 16;
  }
  /**
   * <pre>
   * Request device logs
   * </pre>
   *
   * <code>GetLogs get_logs = 16;</code>
   */
  private void setGetLogs(GetLogs.Builder builderForValue) {
    // build() completes before either field is written.
    message_ = builderForValue.build();
    messageCase_ = 16;
  }
  /**
   * <pre>
   * Request device logs
   * </pre>
   *
   * <code>GetLogs get_logs = 16;</code>
   */
  private void mergeGetLogs(GetLogs value) {
    // Merges into an active, non-default GetLogs. Otherwise value replaces the current member.
    if (messageCase_ == 16
        && message_ != GetLogs.getDefaultInstance()) {
      message_ = GetLogs.newBuilder((GetLogs) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 16;
  }
  /**
   * <pre>
   * Request device logs
   * </pre>
   *
   * <code>GetLogs get_logs = 16;</code>
   */
  private void clearGetLogs() {
    // Only clears when case 16 is active.
    if (messageCase_ == 16) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 17, parsed under tag 138 (17 × 8 + 2).
   */
  public static final int GET_LOGS_RESULT_FIELD_NUMBER = 17;
  /**
   * <pre>
   * device logs
   * </pre>
   *
   * <code>GetLogsResult get_logs_result = 17;</code>
   */
  @java.lang.Override
  public GetLogsResult getGetLogsResult() {
    if (messageCase_ == 17) {
       return (GetLogsResult) message_;
    }
    // Shared default, not null, when get_logs_result is inactive.
    return GetLogsResult.getDefaultInstance();
  }
  /**
   * <pre>
   * device logs
   * </pre>
   *
   * <code>GetLogsResult get_logs_result = 17;</code>
   */
  private void setGetLogsResult(GetLogsResult value) {
    // The null check comes before assignment.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 17;
  }
  /**
   * <pre>
   * device logs
   * </pre>
   *
   * <code>GetLogsResult get_logs_result = 17;</code>
   */
  private void setGetLogsResult(GetLogsResult.Builder builderForValue) {
    // The old member stays if build() throws.
    message_ = builderForValue.build();
    messageCase_ = 17;
  }
  /**
   * <pre>
   * device logs
   * </pre>
   *
   * <code>GetLogsResult get_logs_result = 17;</code>
   */
  private void mergeGetLogsResult(GetLogsResult value) {
    // An active, non-default GetLogsResult is merged with value. Anything else is replaced.
    if (messageCase_ == 17
        && message_ != GetLogsResult.getDefaultInstance()) {
      message_ = GetLogsResult.newBuilder((GetLogsResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 17;
  }
  /**
   * <pre>
   * device logs
   * </pre>
   *
   * <code>GetLogsResult get_logs_result = 17;</code>
   */
  private void clearGetLogsResult() {
    // Other members are unaffected.
    if (messageCase_ == 17) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 18, parsed under tag 146 (18 × 8 + 2).
   */
  public static final int HARDWARE_CHECK_FIELD_NUMBER = 18;
  /**
   * <pre>
   * Perform a hardware check.
   * </pre>
   *
   * <code>HardwareCheck hardware_check = 18;</code>
   */
  @java.lang.Override
  public HardwareCheck getHardwareCheck() {
    if (messageCase_ == 18) {
       return (HardwareCheck) message_;
    }
    // Default HardwareCheck when this member is not set.
    return HardwareCheck.getDefaultInstance();
  }
  /**
   * <pre>
   * Perform a hardware check.
   * </pre>
   *
   * <code>HardwareCheck hardware_check = 18;</code>
   */
  private void setHardwareCheck(HardwareCheck value) {
    // Null is refused without a state change.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 18;
  }
  /**
   * <pre>
   * Perform a hardware check.
   * </pre>
   *
   * <code>HardwareCheck hardware_check = 18;</code>
   */
  private void setHardwareCheck(HardwareCheck.Builder builderForValue) {
    // Built first, then stored with case 18.
    message_ = builderForValue.build();
    messageCase_ = 18;
  }
  /**
   * <pre>
   * Perform a hardware check.
   * </pre>
   *
   * <code>HardwareCheck hardware_check = 18;</code>
   */
  private void mergeHardwareCheck(HardwareCheck value) {
    // Merges only into an active, non-default HardwareCheck.
    if (messageCase_ == 18
        && message_ != HardwareCheck.getDefaultInstance()) {
      message_ = HardwareCheck.newBuilder((HardwareCheck) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 18;
  }
  /**
   * <pre>
   * Perform a hardware check.
   * </pre>
   *
   * <code>HardwareCheck hardware_check = 18;</code>
   */
  private void clearHardwareCheck() {
    // A no-op for other active members.
    if (messageCase_ == 18) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 19, parsed under tag 154 (19 × 8 + 2).
   */
  public static final int HARDWARE_CHECK_RESULT_FIELD_NUMBER = 19;
  /**
   * <pre>
   * The result of a hardware check.
   * </pre>
   *
   * <code>HardwareCheckResult hardware_check_result = 19;</code>
   */
  @java.lang.Override
  public HardwareCheckResult getHardwareCheckResult() {
    if (messageCase_ == 19) {
       return (HardwareCheckResult) message_;
    }
    // Default instance, not null, for other cases.
    return HardwareCheckResult.getDefaultInstance();
  }
  /**
   * <pre>
   * The result of a hardware check.
   * </pre>
   *
   * <code>HardwareCheckResult hardware_check_result = 19;</code>
   */
  private void setHardwareCheckResult(HardwareCheckResult value) {
    // Rejects null before touching state.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 19;
  }
  /**
   * <pre>
   * The result of a hardware check.
   * </pre>
   *
   * <code>HardwareCheckResult hardware_check_result = 19;</code>
   */
  private void setHardwareCheckResult(HardwareCheckResult.Builder builderForValue) {
    // A failing build() leaves the previous member.
    message_ = builderForValue.build();
    messageCase_ = 19;
  }
  /**
   * <pre>
   * The result of a hardware check.
   * </pre>
   *
   * <code>HardwareCheckResult hardware_check_result = 19;</code>
   */
  private void mergeHardwareCheckResult(HardwareCheckResult value) {
    // Combines with an active, non-default HardwareCheckResult. Otherwise value replaces the
    // member.
    if (messageCase_ == 19
        && message_ != HardwareCheckResult.getDefaultInstance()) {
      message_ = HardwareCheckResult.newBuilder((HardwareCheckResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 19;
  }
  /**
   * <pre>
   * The result of a hardware check.
   * </pre>
   *
   * <code>HardwareCheckResult hardware_check_result = 19;</code>
   */
  private void clearHardwareCheckResult() {
    // Clears only case 19.
    if (messageCase_ == 19) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 20, parsed under tag 162 (20 × 8 + 2).
   */
  public static final int SET_CALIBRATION_FIELD_NUMBER = 20;
  /**
   * <pre>
   * Send the device a calibration
   * </pre>
   *
   * <code>SetCalibration set_calibration = 20;</code>
   */
  @java.lang.Override
  public SetCalibration getSetCalibration() {
    if (messageCase_ == 20) {
       return (SetCalibration) message_;
    }
    // Default SetCalibration when another member is active.
    return SetCalibration.getDefaultInstance();
  }
  /**
   * <pre>
   * Send the device a calibration
   * </pre>
   *
   * <code>SetCalibration set_calibration = 20;</code>
   */
  private void setSetCalibration(SetCalibration value) {
    // A null leaves the member unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 20;
  }
  /**
   * <pre>
   * Send the device a calibration
   * </pre>
   *
   * <code>SetCalibration set_calibration = 20;</code>
   */
  private void setSetCalibration(SetCalibration.Builder builderForValue) {
    // build() runs before the case becomes 20.
    message_ = builderForValue.build();
    messageCase_ = 20;
  }
  /**
   * <pre>
   * Send the device a calibration
   * </pre>
   *
   * <code>SetCalibration set_calibration = 20;</code>
   */
  private void mergeSetCalibration(SetCalibration value) {
    // Merge only over an active, non-default SetCalibration. Otherwise value replaces the member.
    if (messageCase_ == 20
        && message_ != SetCalibration.getDefaultInstance()) {
      message_ = SetCalibration.newBuilder((SetCalibration) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 20;
  }
  /**
   * <pre>
   * Send the device a calibration
   * </pre>
   *
   * <code>SetCalibration set_calibration = 20;</code>
   */
  private void clearSetCalibration() {
    // Leaves other members in place.
    if (messageCase_ == 20) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 21, parsed under tag 170 (21 × 8 + 2). Fields 22 and 23 are unused.
   */
  public static final int SET_CALIBRATION_RESULT_FIELD_NUMBER = 21;
  /**
   * <pre>
   * Response to set calibration
   * </pre>
   *
   * <code>SetCalibrationResult set_calibration_result = 21;</code>
   */
  @java.lang.Override
  public SetCalibrationResult getSetCalibrationResult() {
    if (messageCase_ == 21) {
       return (SetCalibrationResult) message_;
    }
    // Shared default, not null, when set_calibration_result is inactive.
    return SetCalibrationResult.getDefaultInstance();
  }
  /**
   * <pre>
   * Response to set calibration
   * </pre>
   *
   * <code>SetCalibrationResult set_calibration_result = 21;</code>
   */
  private void setSetCalibrationResult(SetCalibrationResult value) {
    // Null is rejected before any change.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 21;
  }
  /**
   * <pre>
   * Response to set calibration
   * </pre>
   *
   * <code>SetCalibrationResult set_calibration_result = 21;</code>
   */
  private void setSetCalibrationResult(SetCalibrationResult.Builder builderForValue) {
    // Neither field changes if build() throws.
    message_ = builderForValue.build();
    messageCase_ = 21;
  }
  /**
   * <pre>
   * Response to set calibration
   * </pre>
   *
   * <code>SetCalibrationResult set_calibration_result = 21;</code>
   */
  private void mergeSetCalibrationResult(SetCalibrationResult value) {
    // An active, non-default SetCalibrationResult absorbs value. Otherwise value is stored as is.
    if (messageCase_ == 21
        && message_ != SetCalibrationResult.getDefaultInstance()) {
      message_ = SetCalibrationResult.newBuilder((SetCalibrationResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 21;
  }
  /**
   * <pre>
   * Response to set calibration
   * </pre>
   *
   * <code>SetCalibrationResult set_calibration_result = 21;</code>
   */
  private void clearSetCalibrationResult() {
    // A no-op unless case 21 is active.
    if (messageCase_ == 21) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 24, parsed under tag 194 (24 × 8 + 2).
   */
  public static final int SHOW_ANIMATION_FIELD_NUMBER = 24;
  /**
   * <pre>
   * Set the animation to display
   * </pre>
   *
   * <code>ShowAnimation show_animation = 24;</code>
   */
  @java.lang.Override
  public ShowAnimation getShowAnimation() {
    if (messageCase_ == 24) {
       return (ShowAnimation) message_;
    }
    // Default ShowAnimation when another member is set.
    return ShowAnimation.getDefaultInstance();
  }
  /**
   * <pre>
   * Set the animation to display
   * </pre>
   *
   * <code>ShowAnimation show_animation = 24;</code>
   */
  private void setShowAnimation(ShowAnimation value) {
    // The null check precedes both assignments.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 24;
  }
  /**
   * <pre>
   * Set the animation to display
   * </pre>
   *
   * <code>ShowAnimation show_animation = 24;</code>
   */
  private void setShowAnimation(ShowAnimation.Builder builderForValue) {
    // build() must succeed before the member changes.
    message_ = builderForValue.build();
    messageCase_ = 24;
  }
  /**
   * <pre>
   * Set the animation to display
   * </pre>
   *
   * <code>ShowAnimation show_animation = 24;</code>
   */
  private void mergeShowAnimation(ShowAnimation value) {
    // Merges into an active, non-default ShowAnimation. Otherwise value replaces the current
    // member.
    if (messageCase_ == 24
        && message_ != ShowAnimation.getDefaultInstance()) {
      message_ = ShowAnimation.newBuilder((ShowAnimation) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 24;
  }
  /**
   * <pre>
   * Set the animation to display
   * </pre>
   *
   * <code>ShowAnimation show_animation = 24;</code>
   */
  private void clearShowAnimation() {
    // Only clears when case 24 is active.
    if (messageCase_ == 24) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 25, parsed under tag 202 (25 × 8 + 2).
   */
  public static final int DUMP_REGISTERS_FIELD_NUMBER = 25;
  /**
   * <pre>
   * Request a register dump.
   * </pre>
   *
   * <code>DumpRegisters dump_registers = 25;</code>
   */
  @java.lang.Override
  public DumpRegisters getDumpRegisters() {
    if (messageCase_ == 25) {
       return (DumpRegisters) message_;
    }
    // Default DumpRegisters, not null, for other cases.
    return DumpRegisters.getDefaultInstance();
  }
  /**
   * <pre>
   * Request a register dump.
   * </pre>
   *
   * <code>DumpRegisters dump_registers = 25;</code>
   */
  private void setDumpRegisters(DumpRegisters value) {
    // Null is refused with state intact.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 25;
  }
  /**
   * <pre>
   * Request a register dump.
   * </pre>
   *
   * <code>DumpRegisters dump_registers = 25;</code>
   */
  private void setDumpRegisters(DumpRegisters.Builder builderForValue) {
    // A throwing build() leaves the old member.
    message_ = builderForValue.build();
    messageCase_ = 25;
  }
  /**
   * <pre>
   * Request a register dump.
   * </pre>
   *
   * <code>DumpRegisters dump_registers = 25;</code>
   */
  private void mergeDumpRegisters(DumpRegisters value) {
    // Field-by-field merge only over an active, non-default DumpRegisters.
    if (messageCase_ == 25
        && message_ != DumpRegisters.getDefaultInstance()) {
      message_ = DumpRegisters.newBuilder((DumpRegisters) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 25;
  }
  /**
   * <pre>
   * Request a register dump.
   * </pre>
   *
   * <code>DumpRegisters dump_registers = 25;</code>
   */
  private void clearDumpRegisters() {
    // Other members are left alone.
    if (messageCase_ == 25) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 26, parsed under tag 210 (26 × 8 + 2).
   */
  public static final int DUMP_REGISTERS_RESULT_FIELD_NUMBER = 26;
  /**
   * <pre>
   * Register dump result.
   * </pre>
   *
   * <code>DumpRegistersResult dump_registers_result = 26;</code>
   */
  @java.lang.Override
  public DumpRegistersResult getDumpRegistersResult() {
    if (messageCase_ == 26) {
       return (DumpRegistersResult) message_;
    }
    // Default instance when dump_registers_result is inactive.
    return DumpRegistersResult.getDefaultInstance();
  }
  /**
   * <pre>
   * Register dump result.
   * </pre>
   *
   * <code>DumpRegistersResult dump_registers_result = 26;</code>
   */
  private void setDumpRegistersResult(DumpRegistersResult value) {
    // Null is rejected before assignment.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 26;
  }
  /**
   * <pre>
   * Register dump result.
   * </pre>
   *
   * <code>DumpRegistersResult dump_registers_result = 26;</code>
   */
  private void setDumpRegistersResult(DumpRegistersResult.Builder builderForValue) {
    // Built before the case moves to 26.
    message_ = builderForValue.build();
    messageCase_ = 26;
  }
  /**
   * <pre>
   * Register dump result.
   * </pre>
   *
   * <code>DumpRegistersResult dump_registers_result = 26;</code>
   */
  private void mergeDumpRegistersResult(DumpRegistersResult value) {
    // An active, non-default DumpRegistersResult is merged with value. Anything else is replaced.
    if (messageCase_ == 26
        && message_ != DumpRegistersResult.getDefaultInstance()) {
      message_ = DumpRegistersResult.newBuilder((DumpRegistersResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 26;
  }
  /**
   * <pre>
   * Register dump result.
   * </pre>
   *
   * <code>DumpRegistersResult dump_registers_result = 26;</code>
   */
  private void clearDumpRegistersResult() {
    // A no-op unless case 26 is set.
    if (messageCase_ == 26) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 27, parsed under tag 218 (27 × 8 + 2).
   */
  public static final int INITIALIZE_EEPROM_FIELD_NUMBER = 27;
  /**
   * <pre>
   * Request EEPROM initialization.
   * </pre>
   *
   * <code>InitializeEeprom initialize_eeprom = 27;</code>
   */
  @java.lang.Override
  public InitializeEeprom getInitializeEeprom() {
    if (messageCase_ == 27) {
       return (InitializeEeprom) message_;
    }
    // Default InitializeEeprom when another member is active.
    return InitializeEeprom.getDefaultInstance();
  }
  /**
   * <pre>
   * Request EEPROM initialization.
   * </pre>
   *
   * <code>InitializeEeprom initialize_eeprom = 27;</code>
   */
  private void setInitializeEeprom(InitializeEeprom value) {
    // A null leaves message and case unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 27;
  }
  /**
   * <pre>
   * Request EEPROM initialization.
   * </pre>
   *
   * <code>InitializeEeprom initialize_eeprom = 27;</code>
   */
  private void setInitializeEeprom(InitializeEeprom.Builder builderForValue) {
    // The old member stays if build() throws.
    message_ = builderForValue.build();
    messageCase_ = 27;
  }
  /**
   * <pre>
   * Request EEPROM initialization.
   * </pre>
   *
   * <code>InitializeEeprom initialize_eeprom = 27;</code>
   */
  private void mergeInitializeEeprom(InitializeEeprom value) {
    // Merges only into an active, non-default InitializeEeprom.
    if (messageCase_ == 27
        && message_ != InitializeEeprom.getDefaultInstance()) {
      message_ = InitializeEeprom.newBuilder((InitializeEeprom) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 27;
  }
  /**
   * <pre>
   * Request EEPROM initialization.
   * </pre>
   *
   * <code>InitializeEeprom initialize_eeprom = 27;</code>
   */
  private void clearInitializeEeprom() {
    // Clears only case 27.
    if (messageCase_ == 27) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 28, parsed under tag 226 (28 × 8 + 2).
   */
  public static final int REPLACE_FILE_FIELD_NUMBER = 28;
  /**
   * <pre>
   * Replace a file on the device
   * </pre>
   *
   * <code>ReplaceFile replace_file = 28;</code>
   */
  @java.lang.Override
  public ReplaceFile getReplaceFile() {
    if (messageCase_ == 28) {
       return (ReplaceFile) message_;
    }
    // Shared default ReplaceFile, not null, for other cases.
    return ReplaceFile.getDefaultInstance();
  }
  /**
   * <pre>
   * Replace a file on the device
   * </pre>
   *
   * <code>ReplaceFile replace_file = 28;</code>
   */
  private void setReplaceFile(ReplaceFile value) {
    // Rejects null before any change.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 28;
  }
  /**
   * <pre>
   * Replace a file on the device
   * </pre>
   *
   * <code>ReplaceFile replace_file = 28;</code>
   */
  private void setReplaceFile(ReplaceFile.Builder builderForValue) {
    // build() completes before either field is written.
    message_ = builderForValue.build();
    messageCase_ = 28;
  }
  /**
   * <pre>
   * Replace a file on the device
   * </pre>
   *
   * <code>ReplaceFile replace_file = 28;</code>
   */
  private void mergeReplaceFile(ReplaceFile value) {
    // Combines with an active, non-default ReplaceFile. Otherwise value replaces the member.
    if (messageCase_ == 28
        && message_ != ReplaceFile.getDefaultInstance()) {
      message_ = ReplaceFile.newBuilder((ReplaceFile) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 28;
  }
  /**
   * <pre>
   * Replace a file on the device
   * </pre>
   *
   * <code>ReplaceFile replace_file = 28;</code>
   */
  private void clearReplaceFile() {
    // Leaves other members in place.
    if (messageCase_ == 28) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 29, parsed under tag 234 (29 × 8 + 2).
   */
  public static final int REPLACE_FILE_RESULT_FIELD_NUMBER = 29;
  /**
   * <pre>
   * Result for Replacing a file in the device
   * </pre>
   *
   * <code>ReplaceFileResult replace_file_result = 29;</code>
   */
  @java.lang.Override
  public ReplaceFileResult getReplaceFileResult() {
    if (messageCase_ == 29) {
       return (ReplaceFileResult) message_;
    }
    // Default instance when replace_file_result is inactive.
    return ReplaceFileResult.getDefaultInstance();
  }
  /**
   * <pre>
   * Result for Replacing a file in the device
   * </pre>
   *
   * <code>ReplaceFileResult replace_file_result = 29;</code>
   */
  private void setReplaceFileResult(ReplaceFileResult value) {
    // Null is refused without a state change.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 29;
  }
  /**
   * <pre>
   * Result for Replacing a file in the device
   * </pre>
   *
   * <code>ReplaceFileResult replace_file_result = 29;</code>
   */
  private void setReplaceFileResult(ReplaceFileResult.Builder builderForValue) {
    // A failing build() leaves the previous member.
    message_ = builderForValue.build();
    messageCase_ = 29;
  }
  /**
   * <pre>
   * Result for Replacing a file in the device
   * </pre>
   *
   * <code>ReplaceFileResult replace_file_result = 29;</code>
   */
  private void mergeReplaceFileResult(ReplaceFileResult value) {
    // Merge only over an active, non-default ReplaceFileResult.
    if (messageCase_ == 29
        && message_ != ReplaceFileResult.getDefaultInstance()) {
      message_ = ReplaceFileResult.newBuilder((ReplaceFileResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 29;
  }
  /**
   * <pre>
   * Result for Replacing a file in the device
   * </pre>
   *
   * <code>ReplaceFileResult replace_file_result = 29;</code>
   */
  private void clearReplaceFileResult() {
    // A no-op unless case 29 is active.
    if (messageCase_ == 29) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 30, parsed under tag 242 (30 × 8 + 2).
   */
  public static final int REBOOT_FIELD_NUMBER = 30;
  /**
   * <pre>
   * Reboot
   * </pre>
   *
   * <code>Reboot reboot = 30;</code>
   */
  @java.lang.Override
  public Reboot getReboot() {
    if (messageCase_ == 30) {
       return (Reboot) message_;
    }
    // Default Reboot, not null, when another member is set.
    return Reboot.getDefaultInstance();
  }
  /**
   * <pre>
   * Reboot
   * </pre>
   *
   * <code>Reboot reboot = 30;</code>
   */
  private void setReboot(Reboot value) {
    // The null check comes first.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 30;
  }
  /**
   * <pre>
   * Reboot
   * </pre>
   *
   * <code>Reboot reboot = 30;</code>
   */
  private void setReboot(Reboot.Builder builderForValue) {
    // Built first, then stored with case 30.
    message_ = builderForValue.build();
    messageCase_ = 30;
  }
  /**
   * <pre>
   * Reboot
   * </pre>
   *
   * <code>Reboot reboot = 30;</code>
   */
  private void mergeReboot(Reboot value) {
    // Merges into an active, non-default Reboot. Otherwise value replaces the current member.
    if (messageCase_ == 30
        && message_ != Reboot.getDefaultInstance()) {
      message_ = Reboot.newBuilder((Reboot) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 30;
  }
  /**
   * <pre>
   * Reboot
   * </pre>
   *
   * <code>Reboot reboot = 30;</code>
   */
  private void clearReboot() {
    // Only clears when case 30 is active.
    if (messageCase_ == 30) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 31, parsed under tag 250 (31 × 8 + 2).
   */
  public static final int SUSPEND_FIELD_NUMBER = 31;
  /**
   * <pre>
   * Suspend
   * </pre>
   *
   * <code>Suspend suspend = 31;</code>
   */
  @java.lang.Override
  public Suspend getSuspend() {
    if (messageCase_ == 31) {
       return (Suspend) message_;
    }
    // Default Suspend for other cases.
    return Suspend.getDefaultInstance();
  }
  /**
   * <pre>
   * Suspend
   * </pre>
   *
   * <code>Suspend suspend = 31;</code>
   */
  private void setSuspend(Suspend value) {
    // A null leaves state unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 31;
  }
  /**
   * <pre>
   * Suspend
   * </pre>
   *
   * <code>Suspend suspend = 31;</code>
   */
  private void setSuspend(Suspend.Builder builderForValue) {
    // Neither field changes if build() throws.
    message_ = builderForValue.build();
    messageCase_ = 31;
  }
  /**
   * <pre>
   * Suspend
   * </pre>
   *
   * <code>Suspend suspend = 31;</code>
   */
  private void mergeSuspend(Suspend value) {
    // An active, non-default Suspend absorbs value. Otherwise value replaces the member.
    if (messageCase_ == 31
        && message_ != Suspend.getDefaultInstance()) {
      message_ = Suspend.newBuilder((Suspend) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 31;
  }
  /**
   * <pre>
   * Suspend
   * </pre>
   *
   * <code>Suspend suspend = 31;</code>
   */
  private void clearSuspend() {
    // Other members are unaffected.
    if (messageCase_ == 31) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 32, parsed under tag 258 (32 × 8 + 2).
   */
  public static final int START_SCANNING_FIELD_NUMBER = 32;
  /**
   * <pre>
   * Start scanning for NFC tags.
   * </pre>
   *
   * <code>NfcStartScanning start_scanning = 32;</code>
   */
  @java.lang.Override
  public NfcStartScanning getStartScanning() {
    if (messageCase_ == 32) {
       return (NfcStartScanning) message_;
    }
    // Default NfcStartScanning, not null, when start_scanning is inactive.
    return NfcStartScanning.getDefaultInstance();
  }
  /**
   * <pre>
   * Start scanning for NFC tags.
   * </pre>
   *
   * <code>NfcStartScanning start_scanning = 32;</code>
   */
  private void setStartScanning(NfcStartScanning value) {
    // Null is rejected before assignment.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 32;
  }
  /**
   * <pre>
   * Start scanning for NFC tags.
   * </pre>
   *
   * <code>NfcStartScanning start_scanning = 32;</code>
   */
  private void setStartScanning(NfcStartScanning.Builder builderForValue) {
    // build() runs before the case becomes 32.
    message_ = builderForValue.build();
    messageCase_ = 32;
  }
  /**
   * <pre>
   * Start scanning for NFC tags.
   * </pre>
   *
   * <code>NfcStartScanning start_scanning = 32;</code>
   */
  private void mergeStartScanning(NfcStartScanning value) {
    // Merge only over an active, non-default NfcStartScanning.
    if (messageCase_ == 32
        && message_ != NfcStartScanning.getDefaultInstance()) {
      message_ = NfcStartScanning.newBuilder((NfcStartScanning) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 32;
  }
  /**
   * <pre>
   * Start scanning for NFC tags.
   * </pre>
   *
   * <code>NfcStartScanning start_scanning = 32;</code>
   */
  private void clearStartScanning() {
    // A no-op unless case 32 is set.
    if (messageCase_ == 32) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 33, parsed under tag 266 (33 × 8 + 2).
   */
  public static final int STOP_SCANNING_FIELD_NUMBER = 33;
  /**
   * <pre>
   * Stop scanning for NFC tags.
   * </pre>
   *
   * <code>NfcStopScanning stop_scanning = 33;</code>
   */
  @java.lang.Override
  public NfcStopScanning getStopScanning() {
    if (messageCase_ == 33) {
       return (NfcStopScanning) message_;
    }
    // Default NfcStopScanning when another member is active.
    return NfcStopScanning.getDefaultInstance();
  }
  /**
   * <pre>
   * Stop scanning for NFC tags.
   * </pre>
   *
   * <code>NfcStopScanning stop_scanning = 33;</code>
   */
  private void setStopScanning(NfcStopScanning value) {
    // Refuses null without touching state.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 33;
  }
  /**
   * <pre>
   * Stop scanning for NFC tags.
   * </pre>
   *
   * <code>NfcStopScanning stop_scanning = 33;</code>
   */
  private void setStopScanning(NfcStopScanning.Builder builderForValue) {
    // The old member stays if build() throws.
    message_ = builderForValue.build();
    messageCase_ = 33;
  }
  /**
   * <pre>
   * Stop scanning for NFC tags.
   * </pre>
   *
   * <code>NfcStopScanning stop_scanning = 33;</code>
   */
  private void mergeStopScanning(NfcStopScanning value) {
    // Combines with an active, non-default NfcStopScanning. Otherwise value replaces the member.
    if (messageCase_ == 33
        && message_ != NfcStopScanning.getDefaultInstance()) {
      message_ = NfcStopScanning.newBuilder((NfcStopScanning) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 33;
  }
  /**
   * <pre>
   * Stop scanning for NFC tags.
   * </pre>
   *
   * <code>NfcStopScanning stop_scanning = 33;</code>
   */
  private void clearStopScanning() {
    // Clears only case 33.
    if (messageCase_ == 33) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 34, parsed under tag 274 (34 × 8 + 2).
   */
  public static final int INVENTORY_CHANGED_FIELD_NUMBER = 34;
  /**
   * <pre>
   * The NFC tag inventory has changed.
   * </pre>
   *
   * <code>NfcInventoryChanged inventory_changed = 34;</code>
   */
  @java.lang.Override
  public NfcInventoryChanged getInventoryChanged() {
    if (messageCase_ == 34) {
       return (NfcInventoryChanged) message_;
    }
    // Default NfcInventoryChanged, not null, for other cases.
    return NfcInventoryChanged.getDefaultInstance();
  }
  /**
   * <pre>
   * The NFC tag inventory has changed.
   * </pre>
   *
   * <code>NfcInventoryChanged inventory_changed = 34;</code>
   */
  private void setInventoryChanged(NfcInventoryChanged value) {
    // Null is refused with the member intact.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 34;
  }
  /**
   * <pre>
   * The NFC tag inventory has changed.
   * </pre>
   *
   * <code>NfcInventoryChanged inventory_changed = 34;</code>
   */
  private void setInventoryChanged(NfcInventoryChanged.Builder builderForValue) {
    // Built before the case moves to 34.
    message_ = builderForValue.build();
    messageCase_ = 34;
  }
  /**
   * <pre>
   * The NFC tag inventory has changed.
   * </pre>
   *
   * <code>NfcInventoryChanged inventory_changed = 34;</code>
   */
  private void mergeInventoryChanged(NfcInventoryChanged value) {
    // Merges into an active, non-default NfcInventoryChanged. Otherwise value replaces the current
    // member.
    if (messageCase_ == 34
        && message_ != NfcInventoryChanged.getDefaultInstance()) {
      message_ = NfcInventoryChanged.newBuilder((NfcInventoryChanged) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 34;
  }
  /**
   * <pre>
   * The NFC tag inventory has changed.
   * </pre>
   *
   * <code>NfcInventoryChanged inventory_changed = 34;</code>
   */
  private void clearInventoryChanged() {
    // Leaves other members in place.
    if (messageCase_ == 34) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 35, parsed under tag 282 (35 × 8 + 2).
   */
  public static final int TRANSCIEVE_FIELD_NUMBER = 35;
  /**
   * <pre>
   * NFC Transcieve
   * </pre>
   *
   * <code>NfcTranscieve transcieve = 35;</code>
   */
  @java.lang.Override
  public NfcTranscieve getTranscieve() {
    if (messageCase_ == 35) {
       return (NfcTranscieve) message_;
    }
    // Default NfcTranscieve when transcieve is inactive.
    return NfcTranscieve.getDefaultInstance();
  }
  /**
   * <pre>
   * NFC Transcieve
   * </pre>
   *
   * <code>NfcTranscieve transcieve = 35;</code>
   */
  private void setTranscieve(NfcTranscieve value) {
    // The null check precedes both assignments.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 35;
  }
  /**
   * <pre>
   * NFC Transcieve
   * </pre>
   *
   * <code>NfcTranscieve transcieve = 35;</code>
   */
  private void setTranscieve(NfcTranscieve.Builder builderForValue) {
    // A failing build() leaves the previous member.
    message_ = builderForValue.build();
    messageCase_ = 35;
  }
  /**
   * <pre>
   * NFC Transcieve
   * </pre>
   *
   * <code>NfcTranscieve transcieve = 35;</code>
   */
  private void mergeTranscieve(NfcTranscieve value) {
    // Field-by-field merge only over an active, non-default NfcTranscieve.
    if (messageCase_ == 35
        && message_ != NfcTranscieve.getDefaultInstance()) {
      message_ = NfcTranscieve.newBuilder((NfcTranscieve) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 35;
  }
  /**
   * <pre>
   * NFC Transcieve
   * </pre>
   *
   * <code>NfcTranscieve transcieve = 35;</code>
   */
  private void clearTranscieve() {
    // A no-op unless case 35 is active.
    if (messageCase_ == 35) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 36, parsed under tag 290 (36 × 8 + 2).
   */
  public static final int TRANSCIEVE_RESULT_FIELD_NUMBER = 36;
  /**
   * <pre>
   * NFC Transcieve Result
   * </pre>
   *
   * <code>NfcTranscieveResult transcieve_result = 36;</code>
   */
  @java.lang.Override
  public NfcTranscieveResult getTranscieveResult() {
    if (messageCase_ == 36) {
       return (NfcTranscieveResult) message_;
    }
    // Default NfcTranscieveResult, not null, for other cases.
    return NfcTranscieveResult.getDefaultInstance();
  }
  /**
   * <pre>
   * NFC Transcieve Result
   * </pre>
   *
   * <code>NfcTranscieveResult transcieve_result = 36;</code>
   */
  private void setTranscieveResult(NfcTranscieveResult value) {
    // Null is rejected before any change.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 36;
  }
  /**
   * <pre>
   * NFC Transcieve Result
   * </pre>
   *
   * <code>NfcTranscieveResult transcieve_result = 36;</code>
   */
  private void setTranscieveResult(NfcTranscieveResult.Builder builderForValue) {
    // build() completes before either field is written.
    message_ = builderForValue.build();
    messageCase_ = 36;
  }
  /**
   * <pre>
   * NFC Transcieve Result
   * </pre>
   *
   * <code>NfcTranscieveResult transcieve_result = 36;</code>
   */
  private void mergeTranscieveResult(NfcTranscieveResult value) {
    // An active, non-default NfcTranscieveResult is merged with value. Anything else is replaced.
    if (messageCase_ == 36
        && message_ != NfcTranscieveResult.getDefaultInstance()) {
      message_ = NfcTranscieveResult.newBuilder((NfcTranscieveResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 36;
  }
  /**
   * <pre>
   * NFC Transcieve Result
   * </pre>
   *
   * <code>NfcTranscieveResult transcieve_result = 36;</code>
   */
  private void clearTranscieveResult() {
    // Only clears when case 36 is set.
    if (messageCase_ == 36) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 37, parsed under tag 298 (37 × 8 + 2).
   */
  public static final int DOWNLOAD_FILE_FIELD_NUMBER = 37;
  /**
   * <pre>
   * Download File
   * </pre>
   *
   * <code>DownloadFile download_file = 37;</code>
   */
  @java.lang.Override
  public DownloadFile getDownloadFile() {
    if (messageCase_ == 37) {
       return (DownloadFile) message_;
    }
    // Default DownloadFile when another member is active.
    return DownloadFile.getDefaultInstance();
  }
  /**
   * <pre>
   * Download File
   * </pre>
   *
   * <code>DownloadFile download_file = 37;</code>
   */
  private void setDownloadFile(DownloadFile value) {
    // A null leaves message and case unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 37;
  }
  /**
   * <pre>
   * Download File
   * </pre>
   *
   * <code>DownloadFile download_file = 37;</code>
   */
  private void setDownloadFile(DownloadFile.Builder builderForValue) {
    // Neither field changes if build() throws.
    message_ = builderForValue.build();
    messageCase_ = 37;
  }
  /**
   * <pre>
   * Download File
   * </pre>
   *
   * <code>DownloadFile download_file = 37;</code>
   */
  private void mergeDownloadFile(DownloadFile value) {
    // Merges only into an active, non-default DownloadFile.
    if (messageCase_ == 37
        && message_ != DownloadFile.getDefaultInstance()) {
      message_ = DownloadFile.newBuilder((DownloadFile) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 37;
  }
  /**
   * <pre>
   * Download File
   * </pre>
   *
   * <code>DownloadFile download_file = 37;</code>
   */
  private void clearDownloadFile() {
    // Other members are unaffected.
    if (messageCase_ == 37) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Field 38, parsed under tag 306 (38 × 8 + 2). This is the highest member number.
   */
  public static final int DOWNLOAD_FILE_RESULT_FIELD_NUMBER = 38;
  /**
   * <pre>
   * Download File Result
   * </pre>
   *
   * <code>DownloadFileResult download_file_result = 38;</code>
   */
  @java.lang.Override
  public DownloadFileResult getDownloadFileResult() {
    if (messageCase_ == 38) {
       return (DownloadFileResult) message_;
    }
    // Default DownloadFileResult, not null, when this member is inactive.
    return DownloadFileResult.getDefaultInstance();
  }
  /**
   * <pre>
   * Download File Result
   * </pre>
   *
   * <code>DownloadFileResult download_file_result = 38;</code>
   */
  private void setDownloadFileResult(DownloadFileResult value) {
    // Refuses null before touching state.
    if (value == null) {
      throw new NullPointerException();
    }
    message_ = value;
    messageCase_ = 38;
  }
  /**
   * <pre>
   * Download File Result
   * </pre>
   *
   * <code>DownloadFileResult download_file_result = 38;</code>
   */
  private void setDownloadFileResult(DownloadFileResult.Builder builderForValue) {
    // Built first, then stored with case 38.
    message_ = builderForValue.build();
    messageCase_ = 38;
  }
  /**
   * <pre>
   * Download File Result
   * </pre>
   *
   * <code>DownloadFileResult download_file_result = 38;</code>
   */
  private void mergeDownloadFileResult(DownloadFileResult value) {
    // Combines with an active, non-default DownloadFileResult. Otherwise value replaces the
    // member.
    if (messageCase_ == 38
        && message_ != DownloadFileResult.getDefaultInstance()) {
      message_ = DownloadFileResult.newBuilder((DownloadFileResult) message_)
          .mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 38;
  }
  /**
   * <pre>
   * Download File Result
   * </pre>
   *
   * <code>DownloadFileResult download_file_result = 38;</code>
   */
  private void clearDownloadFileResult() {
    // Clears only case 38.
    if (messageCase_ == 38) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * Fields are written in ascending field number. At most one member block matches, because
   * messageCase_ holds a single number.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (messageCase_ == 1) {
      output.writeMessage(1, (Capture) message_);
    }
    if (messageCase_ == 2) {
      output.writeMessage(2, (CaptureResult) message_);
    }
    if (messageCase_ == 3) {
      output.writeMessage(3, (GetProperties) message_);
    }
    if (messageCase_ == 4) {
      output.writeMessage(4, (GetPropertiesResult) message_);
    }
    if (messageCase_ == 5) {
      output.writeMessage(5, (SetProperties) message_);
    }
    if (messageCase_ == 6) {
      output.writeMessage(6, (SetPropertiesResult) message_);
    }
    if (messageCase_ == 7) {
      output.writeMessage(7, (UploadSoftwareUpdate) message_);
    }
    if (messageCase_ == 8) {
      output.writeMessage(8, (UploadSoftwareUpdateResult) message_);
    }
    if (messageCase_ == 9) {
      output.writeMessage(9, (ApplySoftwareUpdate) message_);
    }
    if (messageCase_ == 10) {
      output.writeMessage(10, (ApplySoftwareUpdateResult) message_);
    }
    if (messageCase_ == 11) {
      output.writeMessage(11, (Notification) message_);
    }
    if (messageCase_ == 12) {
      output.writeMessage(12, (CaptureAbort) message_);
    }
    if (messageCase_ == 13) {
      output.writeMessage(13, (SetPowerLevel) message_);
    }
    if (messageCase_ == 14) {
      output.writeMessage(14, (SetPowerLevelResult) message_);
    }
    // Written between members 14 and 16 to keep field-number order. It is skipped when zero, which
    // getSerializedSize must mirror.
    if (procedureId_ != 0) {
      output.writeUInt32(15, procedureId_);
    }
    if (messageCase_ == 16) {
      output.writeMessage(16, (GetLogs) message_);
    }
    if (messageCase_ == 17) {
      output.writeMessage(17, (GetLogsResult) message_);
    }
    if (messageCase_ == 18) {
      output.writeMessage(18, (HardwareCheck) message_);
    }
    if (messageCase_ == 19) {
      output.writeMessage(19, (HardwareCheckResult) message_);
    }
    if (messageCase_ == 20) {
      output.writeMessage(20, (SetCalibration) message_);
    }
    if (messageCase_ == 21) {
      output.writeMessage(21, (SetCalibrationResult) message_);
    }
    // No blocks for 22 or 23, since no member uses those numbers.
    if (messageCase_ == 24) {
      output.writeMessage(24, (ShowAnimation) message_);
    }
    if (messageCase_ == 25) {
      output.writeMessage(25, (DumpRegisters) message_);
    }
    if (messageCase_ == 26) {
      output.writeMessage(26, (DumpRegistersResult) message_);
    }
    if (messageCase_ == 27) {
      output.writeMessage(27, (InitializeEeprom) message_);
    }
    if (messageCase_ == 28) {
      output.writeMessage(28, (ReplaceFile) message_);
    }
    if (messageCase_ == 29) {
      output.writeMessage(29, (ReplaceFileResult) message_);
    }
    if (messageCase_ == 30) {
      output.writeMessage(30, (Reboot) message_);
    }
    if (messageCase_ == 31) {
      output.writeMessage(31, (Suspend) message_);
    }
    if (messageCase_ == 32) {
      output.writeMessage(32, (NfcStartScanning) message_);
    }
    if (messageCase_ == 33) {
      output.writeMessage(33, (NfcStopScanning) message_);
    }
    if (messageCase_ == 34) {
      output.writeMessage(34, (NfcInventoryChanged) message_);
    }
    if (messageCase_ == 35) {
      output.writeMessage(35, (NfcTranscieve) message_);
    }
    if (messageCase_ == 36) {
      output.writeMessage(36, (NfcTranscieveResult) message_);
    }
    if (messageCase_ == 37) {
      output.writeMessage(37, (DownloadFile) message_);
    }
    if (messageCase_ == 38) {
      output.writeMessage(38, (DownloadFileResult) message_);
    }
  }

  /**
   * Must count exactly what writeTo writes, under the same conditions. A mismatch corrupts
   * length-prefixed output.
   */
  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed. The result is cached on the instance, which mutators reach only
    // through the Builder's copyOnWrite.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (messageCase_ == 1) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, (Capture) message_);
    }
    if (messageCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, (CaptureResult) message_);
    }
    if (messageCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, (GetProperties) message_);
    }
    if (messageCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, (GetPropertiesResult) message_);
    }
    if (messageCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (SetProperties) message_);
    }
    if (messageCase_ == 6) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, (SetPropertiesResult) message_);
    }
    if (messageCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, (UploadSoftwareUpdate) message_);
    }
    if (messageCase_ == 8) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, (UploadSoftwareUpdateResult) message_);
    }
    if (messageCase_ == 9) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, (ApplySoftwareUpdate) message_);
    }
    if (messageCase_ == 10) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, (ApplySoftwareUpdateResult) message_);
    }
    if (messageCase_ == 11) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, (Notification) message_);
    }
    if (messageCase_ == 12) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, (CaptureAbort) message_);
    }
    if (messageCase_ == 13) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(13, (SetPowerLevel) message_);
    }
    if (messageCase_ == 14) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(14, (SetPowerLevelResult) message_);
    }
    // Example: an id of 300 costs 1 tag byte (120) plus 2 varint bytes, so 3 bytes in total.
    if (procedureId_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(15, procedureId_);
    }
    // From field 16 on, the tag needs two varint bytes: 16 × 8 + 2 = 130, which is above 127.
    if (messageCase_ == 16) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(16, (GetLogs) message_);
    }
    if (messageCase_ == 17) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(17, (GetLogsResult) message_);
    }
    if (messageCase_ == 18) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(18, (HardwareCheck) message_);
    }
    if (messageCase_ == 19) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(19, (HardwareCheckResult) message_);
    }
    if (messageCase_ == 20) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(20, (SetCalibration) message_);
    }
    if (messageCase_ == 21) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(21, (SetCalibrationResult) message_);
    }
    if (messageCase_ == 24) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(24, (ShowAnimation) message_);
    }
    if (messageCase_ == 25) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(25, (DumpRegisters) message_);
    }
    if (messageCase_ == 26) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(26, (DumpRegistersResult) message_);
    }
    if (messageCase_ == 27) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(27, (InitializeEeprom) message_);
    }
    if (messageCase_ == 28) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(28, (ReplaceFile) message_);
    }
    if (messageCase_ == 29) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(29, (ReplaceFileResult) message_);
    }
    if (messageCase_ == 30) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(30, (Reboot) message_);
    }
    if (messageCase_ == 31) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(31, (Suspend) message_);
    }
    if (messageCase_ == 32) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(32, (NfcStartScanning) message_);
    }
    if (messageCase_ == 33) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(33, (NfcStopScanning) message_);
    }
    if (messageCase_ == 34) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(34, (NfcInventoryChanged) message_);
    }
    if (messageCase_ == 35) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(35, (NfcTranscieve) message_);
    }
    if (messageCase_ == 36) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(36, (NfcTranscieveResult) message_);
    }
    if (messageCase_ == 37) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(37, (DownloadFile) message_);
    }
    if (messageCase_ == 38) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(38, (DownloadFileResult) message_);
    }
    // Caching assumes the instance is not changed afterwards.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Throws InvalidProtocolBufferException on malformed bytes. Unknown fields are skipped.
   */
  public static Protocol parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  /**
   * The registry is passed through to nested member parsers.
   */
  public static Protocol parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Protocol parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Protocol parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Reads the stream to its end as one message. Use parseDelimitedFrom when several messages share
   * a stream.
   */
  public static Protocol parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Protocol parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix before the message bytes, so one message can follow another on
   * the same stream.
   */
  public static Protocol parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Protocol parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Protocol parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Protocol parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the shared default instance. The builder copies it on its first change.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Protocol prototype) {
    // Merging into an empty builder leaves one equal to the prototype: its id, if non-zero, and
    // its active member.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code Protocol}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Protocol, Builder> implements
      ProtocolOrBuilder {
    /**
     * Begins by sharing DEFAULT_INSTANCE. copyOnWrite copies it before the first change.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public MessageCase getMessageCase() {
      // Reads the current instance without copying.
      return instance.getMessageCase();
    }

    public Builder clearMessage() {
      // copyOnWrite runs before every change, so a message already returned by build() keeps its
      // state.
      copyOnWrite();
      instance.clearMessage();
      return this;
    }


    /**
     * <code>uint32 procedure_id = 15;</code>
     * @return The procedureId.
     */
    @java.lang.Override
    public int getProcedureId() {
      return instance.getProcedureId();
    }
    /**
     * <code>uint32 procedure_id = 15;</code>
     * @param value The procedureId to set.
     * @return This builder for chaining.
     */
    public Builder setProcedureId(int value) {
      // Same copy-before-change rule as every mutator in this builder.
      copyOnWrite();
      instance.setProcedureId(value);
      return this;
    }
    /**
     * <code>uint32 procedure_id = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearProcedureId() {
      copyOnWrite();
      instance.clearProcedureId();
      return this;
    }

    /**
     * <pre>
     * Execute a capture procedure
     * </pre>
     *
     * <code>Capture capture = 1;</code>
     */
    @java.lang.Override
    public Capture getCapture() {
      return instance.getCapture();
    }
    /**
     * <pre>
     * Execute a capture procedure
     * </pre>
     *
     * <code>Capture capture = 1;</code>
     */
    public Builder setCapture(Capture value) {
      // Rejects null with a NullPointerException and leaves the builder's member unchanged.
      copyOnWrite();
      instance.setCapture(value);
      return this;
      }
    /**
     * <pre>
     * Execute a capture procedure
     * </pre>
     *
     * <code>Capture capture = 1;</code>
     */
    public Builder setCapture(
        Capture.Builder builderForValue) {
      copyOnWrite();
      instance.setCapture(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Execute a capture procedure
     * </pre>
     *
     * <code>Capture capture = 1;</code>
     */
    public Builder mergeCapture(Capture value) {
      copyOnWrite();
      // Merges into an existing Capture only when Capture is already the active member. Otherwise
      // it replaces the current member.
      instance.mergeCapture(value);
      return this;
    }
    /**
     * <pre>
     * Execute a capture procedure
     * </pre>
     *
     * <code>Capture capture = 1;</code>
     */
    public Builder clearCapture() {
      copyOnWrite();
      instance.clearCapture();
      return this;
    }

    /**
     * <pre>
     * The result of a capture procedure
     * </pre>
     *
     * <code>CaptureResult capture_result = 2;</code>
     */
    @java.lang.Override
    public CaptureResult getCaptureResult() {
      return instance.getCaptureResult();
    }
    /**
     * <pre>
     * The result of a capture procedure
     * </pre>
     *
     * <code>CaptureResult capture_result = 2;</code>
     */
    public Builder setCaptureResult(CaptureResult value) {
      copyOnWrite();
      instance.setCaptureResult(value);
      return this;
      }
    /**
     * <pre>
     * The result of a capture procedure
     * </pre>
     *
     * <code>CaptureResult capture_result = 2;</code>
     */
    public Builder setCaptureResult(
        CaptureResult.Builder builderForValue) {
      copyOnWrite();
      instance.setCaptureResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The result of a capture procedure
     * </pre>
     *
     * <code>CaptureResult capture_result = 2;</code>
     */
    public Builder mergeCaptureResult(CaptureResult value) {
      copyOnWrite();
      instance.mergeCaptureResult(value);
      return this;
    }
    /**
     * <pre>
     * The result of a capture procedure
     * </pre>
     *
     * <code>CaptureResult capture_result = 2;</code>
     */
    public Builder clearCaptureResult() {
      copyOnWrite();
      instance.clearCaptureResult();
      return this;
    }

    /**
     * <pre>
     * Get the requested property values
     * </pre>
     *
     * <code>GetProperties get_properties = 3;</code>
     */
    @java.lang.Override
    public GetProperties getGetProperties() {
      return instance.getGetProperties();
    }
    /**
     * <pre>
     * Get the requested property values
     * </pre>
     *
     * <code>GetProperties get_properties = 3;</code>
     */
    public Builder setGetProperties(GetProperties value) {
      copyOnWrite();
      instance.setGetProperties(value);
      return this;
      }
    /**
     * <pre>
     * Get the requested property values
     * </pre>
     *
     * <code>GetProperties get_properties = 3;</code>
     */
    public Builder setGetProperties(
        GetProperties.Builder builderForValue) {
      copyOnWrite();
      instance.setGetProperties(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Get the requested property values
     * </pre>
     *
     * <code>GetProperties get_properties = 3;</code>
     */
    public Builder mergeGetProperties(GetProperties value) {
      copyOnWrite();
      instance.mergeGetProperties(value);
      return this;
    }
    /**
     * <pre>
     * Get the requested property values
     * </pre>
     *
     * <code>GetProperties get_properties = 3;</code>
     */
    public Builder clearGetProperties() {
      copyOnWrite();
      instance.clearGetProperties();
      return this;
    }

    /**
     * <pre>
     * The current property values
     * </pre>
     *
     * <code>GetPropertiesResult get_properties_result = 4;</code>
     */
    @java.lang.Override
    public GetPropertiesResult getGetPropertiesResult() {
      return instance.getGetPropertiesResult();
    }
    /**
     * <pre>
     * The current property values
     * </pre>
     *
     * <code>GetPropertiesResult get_properties_result = 4;</code>
     */
    public Builder setGetPropertiesResult(GetPropertiesResult value) {
      copyOnWrite();
      instance.setGetPropertiesResult(value);
      return this;
      }
    /**
     * <pre>
     * The current property values
     * </pre>
     *
     * <code>GetPropertiesResult get_properties_result = 4;</code>
     */
    public Builder setGetPropertiesResult(
        GetPropertiesResult.Builder builderForValue) {
      copyOnWrite();
      instance.setGetPropertiesResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The current property values
     * </pre>
     *
     * <code>GetPropertiesResult get_properties_result = 4;</code>
     */
    public Builder mergeGetPropertiesResult(GetPropertiesResult value) {
      copyOnWrite();
      instance.mergeGetPropertiesResult(value);
      return this;
    }
    /**
     * <pre>
     * The current property values
     * </pre>
     *
     * <code>GetPropertiesResult get_properties_result = 4;</code>
     */
    public Builder clearGetPropertiesResult() {
      copyOnWrite();
      instance.clearGetPropertiesResult();
      return this;
    }

    /**
     * <pre>
     * Set the requested property values
     * </pre>
     *
     * <code>SetProperties set_properties = 5;</code>
     */
    @java.lang.Override
    public SetProperties getSetProperties() {
      return instance.getSetProperties();
    }
    /**
     * <pre>
     * Set the requested property values
     * </pre>
     *
     * <code>SetProperties set_properties = 5;</code>
     */
    public Builder setSetProperties(SetProperties value) {
      copyOnWrite();
      instance.setSetProperties(value);
      return this;
      }
    /**
     * <pre>
     * Set the requested property values
     * </pre>
     *
     * <code>SetProperties set_properties = 5;</code>
     */
    public Builder setSetProperties(
        SetProperties.Builder builderForValue) {
      copyOnWrite();
      instance.setSetProperties(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Set the requested property values
     * </pre>
     *
     * <code>SetProperties set_properties = 5;</code>
     */
    public Builder mergeSetProperties(SetProperties value) {
      copyOnWrite();
      instance.mergeSetProperties(value);
      return this;
    }
    /**
     * <pre>
     * Set the requested property values
     * </pre>
     *
     * <code>SetProperties set_properties = 5;</code>
     */
    public Builder clearSetProperties() {
      copyOnWrite();
      instance.clearSetProperties();
      return this;
    }

    /**
     * <pre>
     * Result of setting property values
     * </pre>
     *
     * <code>SetPropertiesResult set_properties_result = 6;</code>
     */
    @java.lang.Override
    public SetPropertiesResult getSetPropertiesResult() {
      return instance.getSetPropertiesResult();
    }
    /**
     * <pre>
     * Result of setting property values
     * </pre>
     *
     * <code>SetPropertiesResult set_properties_result = 6;</code>
     */
    public Builder setSetPropertiesResult(SetPropertiesResult value) {
      copyOnWrite();
      instance.setSetPropertiesResult(value);
      return this;
      }
    /**
     * <pre>
     * Result of setting property values
     * </pre>
     *
     * <code>SetPropertiesResult set_properties_result = 6;</code>
     */
    public Builder setSetPropertiesResult(
        SetPropertiesResult.Builder builderForValue) {
      copyOnWrite();
      instance.setSetPropertiesResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Result of setting property values
     * </pre>
     *
     * <code>SetPropertiesResult set_properties_result = 6;</code>
     */
    public Builder mergeSetPropertiesResult(SetPropertiesResult value) {
      copyOnWrite();
      instance.mergeSetPropertiesResult(value);
      return this;
    }
    /**
     * <pre>
     * Result of setting property values
     * </pre>
     *
     * <code>SetPropertiesResult set_properties_result = 6;</code>
     */
    public Builder clearSetPropertiesResult() {
      copyOnWrite();
      instance.clearSetPropertiesResult();
      return this;
    }

    /**
     * <pre>
     * Upload a software update
     * </pre>
     *
     * <code>UploadSoftwareUpdate upload_software_update = 7;</code>
     */
    @java.lang.Override
    public UploadSoftwareUpdate getUploadSoftwareUpdate() {
      return instance.getUploadSoftwareUpdate();
    }
    /**
     * <pre>
     * Upload a software update
     * </pre>
     *
     * <code>UploadSoftwareUpdate upload_software_update = 7;</code>
     */
    public Builder setUploadSoftwareUpdate(UploadSoftwareUpdate value) {
      copyOnWrite();
      instance.setUploadSoftwareUpdate(value);
      return this;
      }
    /**
     * <pre>
     * Upload a software update
     * </pre>
     *
     * <code>UploadSoftwareUpdate upload_software_update = 7;</code>
     */
    public Builder setUploadSoftwareUpdate(
        UploadSoftwareUpdate.Builder builderForValue) {
      copyOnWrite();
      instance.setUploadSoftwareUpdate(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Upload a software update
     * </pre>
     *
     * <code>UploadSoftwareUpdate upload_software_update = 7;</code>
     */
    public Builder mergeUploadSoftwareUpdate(UploadSoftwareUpdate value) {
      copyOnWrite();
      instance.mergeUploadSoftwareUpdate(value);
      return this;
    }
    /**
     * <pre>
     * Upload a software update
     * </pre>
     *
     * <code>UploadSoftwareUpdate upload_software_update = 7;</code>
     */
    public Builder clearUploadSoftwareUpdate() {
      copyOnWrite();
      instance.clearUploadSoftwareUpdate();
      return this;
    }

    /**
     * <pre>
     * Result of a software update upload
     * </pre>
     *
     * <code>UploadSoftwareUpdateResult upload_software_update_result = 8;</code>
     */
    @java.lang.Override
    public UploadSoftwareUpdateResult getUploadSoftwareUpdateResult() {
      return instance.getUploadSoftwareUpdateResult();
    }
    /**
     * <pre>
     * Result of a software update upload
     * </pre>
     *
     * <code>UploadSoftwareUpdateResult upload_software_update_result = 8;</code>
     */
    public Builder setUploadSoftwareUpdateResult(UploadSoftwareUpdateResult value) {
      copyOnWrite();
      instance.setUploadSoftwareUpdateResult(value);
      return this;
      }
    /**
     * <pre>
     * Result of a software update upload
     * </pre>
     *
     * <code>UploadSoftwareUpdateResult upload_software_update_result = 8;</code>
     */
    public Builder setUploadSoftwareUpdateResult(
        UploadSoftwareUpdateResult.Builder builderForValue) {
      copyOnWrite();
      instance.setUploadSoftwareUpdateResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Result of a software update upload
     * </pre>
     *
     * <code>UploadSoftwareUpdateResult upload_software_update_result = 8;</code>
     */
    public Builder mergeUploadSoftwareUpdateResult(UploadSoftwareUpdateResult value) {
      copyOnWrite();
      instance.mergeUploadSoftwareUpdateResult(value);
      return this;
    }
    /**
     * <pre>
     * Result of a software update upload
     * </pre>
     *
     * <code>UploadSoftwareUpdateResult upload_software_update_result = 8;</code>
     */
    public Builder clearUploadSoftwareUpdateResult() {
      copyOnWrite();
      instance.clearUploadSoftwareUpdateResult();
      return this;
    }

    /**
     * <pre>
     * Apply the uploaded software update
     * </pre>
     *
     * <code>ApplySoftwareUpdate apply_software_update = 9;</code>
     */
    @java.lang.Override
    public ApplySoftwareUpdate getApplySoftwareUpdate() {
      return instance.getApplySoftwareUpdate();
    }
    /**
     * <pre>
     * Apply the uploaded software update
     * </pre>
     *
     * <code>ApplySoftwareUpdate apply_software_update = 9;</code>
     */
    public Builder setApplySoftwareUpdate(ApplySoftwareUpdate value) {
      copyOnWrite();
      instance.setApplySoftwareUpdate(value);
      return this;
      }
    /**
     * <pre>
     * Apply the uploaded software update
     * </pre>
     *
     * <code>ApplySoftwareUpdate apply_software_update = 9;</code>
     */
    public Builder setApplySoftwareUpdate(
        ApplySoftwareUpdate.Builder builderForValue) {
      copyOnWrite();
      instance.setApplySoftwareUpdate(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Apply the uploaded software update
     * </pre>
     *
     * <code>ApplySoftwareUpdate apply_software_update = 9;</code>
     */
    public Builder mergeApplySoftwareUpdate(ApplySoftwareUpdate value) {
      copyOnWrite();
      instance.mergeApplySoftwareUpdate(value);
      return this;
    }
    /**
     * <pre>
     * Apply the uploaded software update
     * </pre>
     *
     * <code>ApplySoftwareUpdate apply_software_update = 9;</code>
     */
    public Builder clearApplySoftwareUpdate() {
      copyOnWrite();
      instance.clearApplySoftwareUpdate();
      return this;
    }

    /**
     * <pre>
     * Result of applying the software update
     * </pre>
     *
     * <code>ApplySoftwareUpdateResult apply_software_update_result = 10;</code>
     */
    @java.lang.Override
    public ApplySoftwareUpdateResult getApplySoftwareUpdateResult() {
      return instance.getApplySoftwareUpdateResult();
    }
    /**
     * <pre>
     * Result of applying the software update
     * </pre>
     *
     * <code>ApplySoftwareUpdateResult apply_software_update_result = 10;</code>
     */
    public Builder setApplySoftwareUpdateResult(ApplySoftwareUpdateResult value) {
      copyOnWrite();
      instance.setApplySoftwareUpdateResult(value);
      return this;
      }
    /**
     * <pre>
     * Result of applying the software update
     * </pre>
     *
     * <code>ApplySoftwareUpdateResult apply_software_update_result = 10;</code>
     */
    public Builder setApplySoftwareUpdateResult(
        ApplySoftwareUpdateResult.Builder builderForValue) {
      copyOnWrite();
      instance.setApplySoftwareUpdateResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Result of applying the software update
     * </pre>
     *
     * <code>ApplySoftwareUpdateResult apply_software_update_result = 10;</code>
     */
    public Builder mergeApplySoftwareUpdateResult(ApplySoftwareUpdateResult value) {
      copyOnWrite();
      instance.mergeApplySoftwareUpdateResult(value);
      return this;
    }
    /**
     * <pre>
     * Result of applying the software update
     * </pre>
     *
     * <code>ApplySoftwareUpdateResult apply_software_update_result = 10;</code>
     */
    public Builder clearApplySoftwareUpdateResult() {
      copyOnWrite();
      instance.clearApplySoftwareUpdateResult();
      return this;
    }

    /**
     * <pre>
     * A notification.
     * </pre>
     *
     * <code>Notification notification = 11;</code>
     */
    @java.lang.Override
    public Notification getNotification() {
      return instance.getNotification();
    }
    /**
     * <pre>
     * A notification.
     * </pre>
     *
     * <code>Notification notification = 11;</code>
     */
    public Builder setNotification(Notification value) {
      copyOnWrite();
      instance.setNotification(value);
      return this;
      }
    /**
     * <pre>
     * A notification.
     * </pre>
     *
     * <code>Notification notification = 11;</code>
     */
    public Builder setNotification(
        Notification.Builder builderForValue) {
      copyOnWrite();
      instance.setNotification(builderForValue);
      return this;
    }
    /**
     * <pre>
     * A notification.
     * </pre>
     *
     * <code>Notification notification = 11;</code>
     */
    public Builder mergeNotification(Notification value) {
      copyOnWrite();
      instance.mergeNotification(value);
      return this;
    }
    /**
     * <pre>
     * A notification.
     * </pre>
     *
     * <code>Notification notification = 11;</code>
     */
    public Builder clearNotification() {
      copyOnWrite();
      instance.clearNotification();
      return this;
    }

    /**
     * <pre>
     * A request to stop in progress captures.
     * </pre>
     *
     * <code>CaptureAbort capture_abort = 12;</code>
     */
    @java.lang.Override
    public CaptureAbort getCaptureAbort() {
      return instance.getCaptureAbort();
    }
    /**
     * <pre>
     * A request to stop in progress captures.
     * </pre>
     *
     * <code>CaptureAbort capture_abort = 12;</code>
     */
    public Builder setCaptureAbort(CaptureAbort value) {
      copyOnWrite();
      instance.setCaptureAbort(value);
      return this;
      }
    /**
     * <pre>
     * A request to stop in progress captures.
     * </pre>
     *
     * <code>CaptureAbort capture_abort = 12;</code>
     */
    public Builder setCaptureAbort(
        CaptureAbort.Builder builderForValue) {
      copyOnWrite();
      instance.setCaptureAbort(builderForValue);
      return this;
    }
    /**
     * <pre>
     * A request to stop in progress captures.
     * </pre>
     *
     * <code>CaptureAbort capture_abort = 12;</code>
     */
    public Builder mergeCaptureAbort(CaptureAbort value) {
      copyOnWrite();
      instance.mergeCaptureAbort(value);
      return this;
    }
    /**
     * <pre>
     * A request to stop in progress captures.
     * </pre>
     *
     * <code>CaptureAbort capture_abort = 12;</code>
     */
    public Builder clearCaptureAbort() {
      copyOnWrite();
      instance.clearCaptureAbort();
      return this;
    }

    /**
     * <pre>
     * Set Power Level
     * </pre>
     *
     * <code>SetPowerLevel set_power_level = 13;</code>
     */
    @java.lang.Override
    public SetPowerLevel getSetPowerLevel() {
      return instance.getSetPowerLevel();
    }
    /**
     * <pre>
     * Set Power Level
     * </pre>
     *
     * <code>SetPowerLevel set_power_level = 13;</code>
     */
    public Builder setSetPowerLevel(SetPowerLevel value) {
      copyOnWrite();
      instance.setSetPowerLevel(value);
      return this;
      }
    /**
     * <pre>
     * Set Power Level
     * </pre>
     *
     * <code>SetPowerLevel set_power_level = 13;</code>
     */
    public Builder setSetPowerLevel(
        SetPowerLevel.Builder builderForValue) {
      copyOnWrite();
      instance.setSetPowerLevel(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Set Power Level
     * </pre>
     *
     * <code>SetPowerLevel set_power_level = 13;</code>
     */
    public Builder mergeSetPowerLevel(SetPowerLevel value) {
      copyOnWrite();
      instance.mergeSetPowerLevel(value);
      return this;
    }
    /**
     * <pre>
     * Set Power Level
     * </pre>
     *
     * <code>SetPowerLevel set_power_level = 13;</code>
     */
    public Builder clearSetPowerLevel() {
      copyOnWrite();
      instance.clearSetPowerLevel();
      return this;
    }

    /**
     * <pre>
     * Result of Set Power Level Request
     * </pre>
     *
     * <code>SetPowerLevelResult set_power_level_result = 14;</code>
     */
    @java.lang.Override
    public SetPowerLevelResult getSetPowerLevelResult() {
      return instance.getSetPowerLevelResult();
    }
    /**
     * <pre>
     * Result of Set Power Level Request
     * </pre>
     *
     * <code>SetPowerLevelResult set_power_level_result = 14;</code>
     */
    public Builder setSetPowerLevelResult(SetPowerLevelResult value) {
      copyOnWrite();
      instance.setSetPowerLevelResult(value);
      return this;
      }
    /**
     * <pre>
     * Result of Set Power Level Request
     * </pre>
     *
     * <code>SetPowerLevelResult set_power_level_result = 14;</code>
     */
    public Builder setSetPowerLevelResult(
        SetPowerLevelResult.Builder builderForValue) {
      copyOnWrite();
      instance.setSetPowerLevelResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Result of Set Power Level Request
     * </pre>
     *
     * <code>SetPowerLevelResult set_power_level_result = 14;</code>
     */
    public Builder mergeSetPowerLevelResult(SetPowerLevelResult value) {
      copyOnWrite();
      instance.mergeSetPowerLevelResult(value);
      return this;
    }
    /**
     * <pre>
     * Result of Set Power Level Request
     * </pre>
     *
     * <code>SetPowerLevelResult set_power_level_result = 14;</code>
     */
    public Builder clearSetPowerLevelResult() {
      copyOnWrite();
      instance.clearSetPowerLevelResult();
      return this;
    }

    /**
     * <pre>
     * Request device logs
     * </pre>
     *
     * <code>GetLogs get_logs = 16;</code>
     */
    @java.lang.Override
    public GetLogs getGetLogs() {
      return instance.getGetLogs();
    }
    /**
     * <pre>
     * Request device logs
     * </pre>
     *
     * <code>GetLogs get_logs = 16;</code>
     */
    public Builder setGetLogs(GetLogs value) {
      copyOnWrite();
      instance.setGetLogs(value);
      return this;
      }
    /**
     * <pre>
     * Request device logs
     * </pre>
     *
     * <code>GetLogs get_logs = 16;</code>
     */
    public Builder setGetLogs(
        GetLogs.Builder builderForValue) {
      copyOnWrite();
      instance.setGetLogs(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Request device logs
     * </pre>
     *
     * <code>GetLogs get_logs = 16;</code>
     */
    public Builder mergeGetLogs(GetLogs value) {
      copyOnWrite();
      instance.mergeGetLogs(value);
      return this;
    }
    /**
     * <pre>
     * Request device logs
     * </pre>
     *
     * <code>GetLogs get_logs = 16;</code>
     */
    public Builder clearGetLogs() {
      copyOnWrite();
      instance.clearGetLogs();
      return this;
    }

    /**
     * <pre>
     * device logs
     * </pre>
     *
     * <code>GetLogsResult get_logs_result = 17;</code>
     */
    @java.lang.Override
    public GetLogsResult getGetLogsResult() {
      return instance.getGetLogsResult();
    }
    /**
     * <pre>
     * device logs
     * </pre>
     *
     * <code>GetLogsResult get_logs_result = 17;</code>
     */
    public Builder setGetLogsResult(GetLogsResult value) {
      copyOnWrite();
      instance.setGetLogsResult(value);
      return this;
      }
    /**
     * <pre>
     * device logs
     * </pre>
     *
     * <code>GetLogsResult get_logs_result = 17;</code>
     */
    public Builder setGetLogsResult(
        GetLogsResult.Builder builderForValue) {
      copyOnWrite();
      instance.setGetLogsResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * device logs
     * </pre>
     *
     * <code>GetLogsResult get_logs_result = 17;</code>
     */
    public Builder mergeGetLogsResult(GetLogsResult value) {
      copyOnWrite();
      instance.mergeGetLogsResult(value);
      return this;
    }
    /**
     * <pre>
     * device logs
     * </pre>
     *
     * <code>GetLogsResult get_logs_result = 17;</code>
     */
    public Builder clearGetLogsResult() {
      copyOnWrite();
      instance.clearGetLogsResult();
      return this;
    }

    /**
     * <pre>
     * Perform a hardware check.
     * </pre>
     *
     * <code>HardwareCheck hardware_check = 18;</code>
     */
    @java.lang.Override
    public HardwareCheck getHardwareCheck() {
      return instance.getHardwareCheck();
    }
    /**
     * <pre>
     * Perform a hardware check.
     * </pre>
     *
     * <code>HardwareCheck hardware_check = 18;</code>
     */
    public Builder setHardwareCheck(HardwareCheck value) {
      copyOnWrite();
      instance.setHardwareCheck(value);
      return this;
      }
    /**
     * <pre>
     * Perform a hardware check.
     * </pre>
     *
     * <code>HardwareCheck hardware_check = 18;</code>
     */
    public Builder setHardwareCheck(
        HardwareCheck.Builder builderForValue) {
      copyOnWrite();
      instance.setHardwareCheck(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Perform a hardware check.
     * </pre>
     *
     * <code>HardwareCheck hardware_check = 18;</code>
     */
    public Builder mergeHardwareCheck(HardwareCheck value) {
      copyOnWrite();
      instance.mergeHardwareCheck(value);
      return this;
    }
    /**
     * <pre>
     * Perform a hardware check.
     * </pre>
     *
     * <code>HardwareCheck hardware_check = 18;</code>
     */
    public Builder clearHardwareCheck() {
      copyOnWrite();
      instance.clearHardwareCheck();
      return this;
    }

    /**
     * <pre>
     * The result of a hardware check.
     * </pre>
     *
     * <code>HardwareCheckResult hardware_check_result = 19;</code>
     */
    @java.lang.Override
    public HardwareCheckResult getHardwareCheckResult() {
      return instance.getHardwareCheckResult();
    }
    /**
     * <pre>
     * The result of a hardware check.
     * </pre>
     *
     * <code>HardwareCheckResult hardware_check_result = 19;</code>
     */
    public Builder setHardwareCheckResult(HardwareCheckResult value) {
      copyOnWrite();
      instance.setHardwareCheckResult(value);
      return this;
      }
    /**
     * <pre>
     * The result of a hardware check.
     * </pre>
     *
     * <code>HardwareCheckResult hardware_check_result = 19;</code>
     */
    public Builder setHardwareCheckResult(
        HardwareCheckResult.Builder builderForValue) {
      copyOnWrite();
      instance.setHardwareCheckResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The result of a hardware check.
     * </pre>
     *
     * <code>HardwareCheckResult hardware_check_result = 19;</code>
     */
    public Builder mergeHardwareCheckResult(HardwareCheckResult value) {
      copyOnWrite();
      instance.mergeHardwareCheckResult(value);
      return this;
    }
    /**
     * <pre>
     * The result of a hardware check.
     * </pre>
     *
     * <code>HardwareCheckResult hardware_check_result = 19;</code>
     */
    public Builder clearHardwareCheckResult() {
      copyOnWrite();
      instance.clearHardwareCheckResult();
      return this;
    }

    /**
     * <pre>
     * Send the device a calibration
     * </pre>
     *
     * <code>SetCalibration set_calibration = 20;</code>
     */
    @java.lang.Override
    public SetCalibration getSetCalibration() {
      return instance.getSetCalibration();
    }
    /**
     * <pre>
     * Send the device a calibration
     * </pre>
     *
     * <code>SetCalibration set_calibration = 20;</code>
     */
    public Builder setSetCalibration(SetCalibration value) {
      copyOnWrite();
      instance.setSetCalibration(value);
      return this;
      }
    /**
     * <pre>
     * Send the device a calibration
     * </pre>
     *
     * <code>SetCalibration set_calibration = 20;</code>
     */
    public Builder setSetCalibration(
        SetCalibration.Builder builderForValue) {
      copyOnWrite();
      instance.setSetCalibration(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Send the device a calibration
     * </pre>
     *
     * <code>SetCalibration set_calibration = 20;</code>
     */
    public Builder mergeSetCalibration(SetCalibration value) {
      copyOnWrite();
      instance.mergeSetCalibration(value);
      return this;
    }
    /**
     * <pre>
     * Send the device a calibration
     * </pre>
     *
     * <code>SetCalibration set_calibration = 20;</code>
     */
    public Builder clearSetCalibration() {
      copyOnWrite();
      instance.clearSetCalibration();
      return this;
    }

    /**
     * <pre>
     * Response to set calibration
     * </pre>
     *
     * <code>SetCalibrationResult set_calibration_result = 21;</code>
     */
    @java.lang.Override
    public SetCalibrationResult getSetCalibrationResult() {
      return instance.getSetCalibrationResult();
    }
    /**
     * <pre>
     * Response to set calibration
     * </pre>
     *
     * <code>SetCalibrationResult set_calibration_result = 21;</code>
     */
    public Builder setSetCalibrationResult(SetCalibrationResult value) {
      copyOnWrite();
      instance.setSetCalibrationResult(value);
      return this;
      }
    /**
     * <pre>
     * Response to set calibration
     * </pre>
     *
     * <code>SetCalibrationResult set_calibration_result = 21;</code>
     */
    public Builder setSetCalibrationResult(
        SetCalibrationResult.Builder builderForValue) {
      copyOnWrite();
      instance.setSetCalibrationResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Response to set calibration
     * </pre>
     *
     * <code>SetCalibrationResult set_calibration_result = 21;</code>
     */
    public Builder mergeSetCalibrationResult(SetCalibrationResult value) {
      copyOnWrite();
      instance.mergeSetCalibrationResult(value);
      return this;
    }
    /**
     * <pre>
     * Response to set calibration
     * </pre>
     *
     * <code>SetCalibrationResult set_calibration_result = 21;</code>
     */
    public Builder clearSetCalibrationResult() {
      copyOnWrite();
      instance.clearSetCalibrationResult();
      return this;
    }

    /**
     * <pre>
     * Set the animation to display
     * </pre>
     *
     * <code>ShowAnimation show_animation = 24;</code>
     */
    @java.lang.Override
    public ShowAnimation getShowAnimation() {
      return instance.getShowAnimation();
    }
    /**
     * <pre>
     * Set the animation to display
     * </pre>
     *
     * <code>ShowAnimation show_animation = 24;</code>
     */
    public Builder setShowAnimation(ShowAnimation value) {
      copyOnWrite();
      instance.setShowAnimation(value);
      return this;
      }
    /**
     * <pre>
     * Set the animation to display
     * </pre>
     *
     * <code>ShowAnimation show_animation = 24;</code>
     */
    public Builder setShowAnimation(
        ShowAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.setShowAnimation(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Set the animation to display
     * </pre>
     *
     * <code>ShowAnimation show_animation = 24;</code>
     */
    public Builder mergeShowAnimation(ShowAnimation value) {
      copyOnWrite();
      instance.mergeShowAnimation(value);
      return this;
    }
    /**
     * <pre>
     * Set the animation to display
     * </pre>
     *
     * <code>ShowAnimation show_animation = 24;</code>
     */
    public Builder clearShowAnimation() {
      copyOnWrite();
      instance.clearShowAnimation();
      return this;
    }

    /**
     * <pre>
     * Request a register dump.
     * </pre>
     *
     * <code>DumpRegisters dump_registers = 25;</code>
     */
    @java.lang.Override
    public DumpRegisters getDumpRegisters() {
      return instance.getDumpRegisters();
    }
    /**
     * <pre>
     * Request a register dump.
     * </pre>
     *
     * <code>DumpRegisters dump_registers = 25;</code>
     */
    public Builder setDumpRegisters(DumpRegisters value) {
      copyOnWrite();
      instance.setDumpRegisters(value);
      return this;
      }
    /**
     * <pre>
     * Request a register dump.
     * </pre>
     *
     * <code>DumpRegisters dump_registers = 25;</code>
     */
    public Builder setDumpRegisters(
        DumpRegisters.Builder builderForValue) {
      copyOnWrite();
      instance.setDumpRegisters(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Request a register dump.
     * </pre>
     *
     * <code>DumpRegisters dump_registers = 25;</code>
     */
    public Builder mergeDumpRegisters(DumpRegisters value) {
      copyOnWrite();
      instance.mergeDumpRegisters(value);
      return this;
    }
    /**
     * <pre>
     * Request a register dump.
     * </pre>
     *
     * <code>DumpRegisters dump_registers = 25;</code>
     */
    public Builder clearDumpRegisters() {
      copyOnWrite();
      instance.clearDumpRegisters();
      return this;
    }

    /**
     * <pre>
     * Register dump result.
     * </pre>
     *
     * <code>DumpRegistersResult dump_registers_result = 26;</code>
     */
    @java.lang.Override
    public DumpRegistersResult getDumpRegistersResult() {
      return instance.getDumpRegistersResult();
    }
    /**
     * <pre>
     * Register dump result.
     * </pre>
     *
     * <code>DumpRegistersResult dump_registers_result = 26;</code>
     */
    public Builder setDumpRegistersResult(DumpRegistersResult value) {
      copyOnWrite();
      instance.setDumpRegistersResult(value);
      return this;
      }
    /**
     * <pre>
     * Register dump result.
     * </pre>
     *
     * <code>DumpRegistersResult dump_registers_result = 26;</code>
     */
    public Builder setDumpRegistersResult(
        DumpRegistersResult.Builder builderForValue) {
      copyOnWrite();
      instance.setDumpRegistersResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Register dump result.
     * </pre>
     *
     * <code>DumpRegistersResult dump_registers_result = 26;</code>
     */
    public Builder mergeDumpRegistersResult(DumpRegistersResult value) {
      copyOnWrite();
      instance.mergeDumpRegistersResult(value);
      return this;
    }
    /**
     * <pre>
     * Register dump result.
     * </pre>
     *
     * <code>DumpRegistersResult dump_registers_result = 26;</code>
     */
    public Builder clearDumpRegistersResult() {
      copyOnWrite();
      instance.clearDumpRegistersResult();
      return this;
    }

    /**
     * <pre>
     * Request EEPROM initialization.
     * </pre>
     *
     * <code>InitializeEeprom initialize_eeprom = 27;</code>
     */
    @java.lang.Override
    public InitializeEeprom getInitializeEeprom() {
      return instance.getInitializeEeprom();
    }
    /**
     * <pre>
     * Request EEPROM initialization.
     * </pre>
     *
     * <code>InitializeEeprom initialize_eeprom = 27;</code>
     */
    public Builder setInitializeEeprom(InitializeEeprom value) {
      copyOnWrite();
      instance.setInitializeEeprom(value);
      return this;
      }
    /**
     * <pre>
     * Request EEPROM initialization.
     * </pre>
     *
     * <code>InitializeEeprom initialize_eeprom = 27;</code>
     */
    public Builder setInitializeEeprom(
        InitializeEeprom.Builder builderForValue) {
      copyOnWrite();
      instance.setInitializeEeprom(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Request EEPROM initialization.
     * </pre>
     *
     * <code>InitializeEeprom initialize_eeprom = 27;</code>
     */
    public Builder mergeInitializeEeprom(InitializeEeprom value) {
      copyOnWrite();
      instance.mergeInitializeEeprom(value);
      return this;
    }
    /**
     * <pre>
     * Request EEPROM initialization.
     * </pre>
     *
     * <code>InitializeEeprom initialize_eeprom = 27;</code>
     */
    public Builder clearInitializeEeprom() {
      copyOnWrite();
      instance.clearInitializeEeprom();
      return this;
    }

    /**
     * <pre>
     * Replace a file on the device
     * </pre>
     *
     * <code>ReplaceFile replace_file = 28;</code>
     */
    @java.lang.Override
    public ReplaceFile getReplaceFile() {
      return instance.getReplaceFile();
    }
    /**
     * <pre>
     * Replace a file on the device
     * </pre>
     *
     * <code>ReplaceFile replace_file = 28;</code>
     */
    public Builder setReplaceFile(ReplaceFile value) {
      copyOnWrite();
      instance.setReplaceFile(value);
      return this;
      }
    /**
     * <pre>
     * Replace a file on the device
     * </pre>
     *
     * <code>ReplaceFile replace_file = 28;</code>
     */
    public Builder setReplaceFile(
        ReplaceFile.Builder builderForValue) {
      copyOnWrite();
      instance.setReplaceFile(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Replace a file on the device
     * </pre>
     *
     * <code>ReplaceFile replace_file = 28;</code>
     */
    public Builder mergeReplaceFile(ReplaceFile value) {
      copyOnWrite();
      instance.mergeReplaceFile(value);
      return this;
    }
    /**
     * <pre>
     * Replace a file on the device
     * </pre>
     *
     * <code>ReplaceFile replace_file = 28;</code>
     */
    public Builder clearReplaceFile() {
      copyOnWrite();
      instance.clearReplaceFile();
      return this;
    }

    /**
     * <pre>
     * Result for Replacing a file in the device
     * </pre>
     *
     * <code>ReplaceFileResult replace_file_result = 29;</code>
     */
    @java.lang.Override
    public ReplaceFileResult getReplaceFileResult() {
      return instance.getReplaceFileResult();
    }
    /**
     * <pre>
     * Result for Replacing a file in the device
     * </pre>
     *
     * <code>ReplaceFileResult replace_file_result = 29;</code>
     */
    public Builder setReplaceFileResult(ReplaceFileResult value) {
      copyOnWrite();
      instance.setReplaceFileResult(value);
      return this;
      }
    /**
     * <pre>
     * Result for Replacing a file in the device
     * </pre>
     *
     * <code>ReplaceFileResult replace_file_result = 29;</code>
     */
    public Builder setReplaceFileResult(
        ReplaceFileResult.Builder builderForValue) {
      copyOnWrite();
      instance.setReplaceFileResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Result for Replacing a file in the device
     * </pre>
     *
     * <code>ReplaceFileResult replace_file_result = 29;</code>
     */
    public Builder mergeReplaceFileResult(ReplaceFileResult value) {
      copyOnWrite();
      instance.mergeReplaceFileResult(value);
      return this;
    }
    /**
     * <pre>
     * Result for Replacing a file in the device
     * </pre>
     *
     * <code>ReplaceFileResult replace_file_result = 29;</code>
     */
    public Builder clearReplaceFileResult() {
      copyOnWrite();
      instance.clearReplaceFileResult();
      return this;
    }

    /**
     * <pre>
     * Reboot
     * </pre>
     *
     * <code>Reboot reboot = 30;</code>
     */
    @java.lang.Override
    public Reboot getReboot() {
      return instance.getReboot();
    }
    /**
     * <pre>
     * Reboot
     * </pre>
     *
     * <code>Reboot reboot = 30;</code>
     */
    public Builder setReboot(Reboot value) {
      copyOnWrite();
      instance.setReboot(value);
      return this;
      }
    /**
     * <pre>
     * Reboot
     * </pre>
     *
     * <code>Reboot reboot = 30;</code>
     */
    public Builder setReboot(
        Reboot.Builder builderForValue) {
      copyOnWrite();
      instance.setReboot(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Reboot
     * </pre>
     *
     * <code>Reboot reboot = 30;</code>
     */
    public Builder mergeReboot(Reboot value) {
      copyOnWrite();
      instance.mergeReboot(value);
      return this;
    }
    /**
     * <pre>
     * Reboot
     * </pre>
     *
     * <code>Reboot reboot = 30;</code>
     */
    public Builder clearReboot() {
      copyOnWrite();
      instance.clearReboot();
      return this;
    }

    /**
     * <pre>
     * Suspend
     * </pre>
     *
     * <code>Suspend suspend = 31;</code>
     */
    @java.lang.Override
    public Suspend getSuspend() {
      return instance.getSuspend();
    }
    /**
     * <pre>
     * Suspend
     * </pre>
     *
     * <code>Suspend suspend = 31;</code>
     */
    public Builder setSuspend(Suspend value) {
      copyOnWrite();
      instance.setSuspend(value);
      return this;
      }
    /**
     * <pre>
     * Suspend
     * </pre>
     *
     * <code>Suspend suspend = 31;</code>
     */
    public Builder setSuspend(
        Suspend.Builder builderForValue) {
      copyOnWrite();
      instance.setSuspend(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Suspend
     * </pre>
     *
     * <code>Suspend suspend = 31;</code>
     */
    public Builder mergeSuspend(Suspend value) {
      copyOnWrite();
      instance.mergeSuspend(value);
      return this;
    }
    /**
     * <pre>
     * Suspend
     * </pre>
     *
     * <code>Suspend suspend = 31;</code>
     */
    public Builder clearSuspend() {
      copyOnWrite();
      instance.clearSuspend();
      return this;
    }

    /**
     * <pre>
     * Start scanning for NFC tags.
     * </pre>
     *
     * <code>NfcStartScanning start_scanning = 32;</code>
     */
    @java.lang.Override
    public NfcStartScanning getStartScanning() {
      return instance.getStartScanning();
    }
    /**
     * <pre>
     * Start scanning for NFC tags.
     * </pre>
     *
     * <code>NfcStartScanning start_scanning = 32;</code>
     */
    public Builder setStartScanning(NfcStartScanning value) {
      copyOnWrite();
      instance.setStartScanning(value);
      return this;
      }
    /**
     * <pre>
     * Start scanning for NFC tags.
     * </pre>
     *
     * <code>NfcStartScanning start_scanning = 32;</code>
     */
    public Builder setStartScanning(
        NfcStartScanning.Builder builderForValue) {
      copyOnWrite();
      instance.setStartScanning(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Start scanning for NFC tags.
     * </pre>
     *
     * <code>NfcStartScanning start_scanning = 32;</code>
     */
    public Builder mergeStartScanning(NfcStartScanning value) {
      copyOnWrite();
      instance.mergeStartScanning(value);
      return this;
    }
    /**
     * <pre>
     * Start scanning for NFC tags.
     * </pre>
     *
     * <code>NfcStartScanning start_scanning = 32;</code>
     */
    public Builder clearStartScanning() {
      copyOnWrite();
      instance.clearStartScanning();
      return this;
    }

    /**
     * <pre>
     * Stop scanning for NFC tags.
     * </pre>
     *
     * <code>NfcStopScanning stop_scanning = 33;</code>
     */
    @java.lang.Override
    public NfcStopScanning getStopScanning() {
      return instance.getStopScanning();
    }
    /**
     * <pre>
     * Stop scanning for NFC tags.
     * </pre>
     *
     * <code>NfcStopScanning stop_scanning = 33;</code>
     */
    public Builder setStopScanning(NfcStopScanning value) {
      copyOnWrite();
      instance.setStopScanning(value);
      return this;
      }
    /**
     * <pre>
     * Stop scanning for NFC tags.
     * </pre>
     *
     * <code>NfcStopScanning stop_scanning = 33;</code>
     */
    public Builder setStopScanning(
        NfcStopScanning.Builder builderForValue) {
      copyOnWrite();
      instance.setStopScanning(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Stop scanning for NFC tags.
     * </pre>
     *
     * <code>NfcStopScanning stop_scanning = 33;</code>
     */
    public Builder mergeStopScanning(NfcStopScanning value) {
      copyOnWrite();
      instance.mergeStopScanning(value);
      return this;
    }
    /**
     * <pre>
     * Stop scanning for NFC tags.
     * </pre>
     *
     * <code>NfcStopScanning stop_scanning = 33;</code>
     */
    public Builder clearStopScanning() {
      copyOnWrite();
      instance.clearStopScanning();
      return this;
    }

    /**
     * <pre>
     * The NFC tag inventory has changed.
     * </pre>
     *
     * <code>NfcInventoryChanged inventory_changed = 34;</code>
     */
    @java.lang.Override
    public NfcInventoryChanged getInventoryChanged() {
      return instance.getInventoryChanged();
    }
    /**
     * <pre>
     * The NFC tag inventory has changed.
     * </pre>
     *
     * <code>NfcInventoryChanged inventory_changed = 34;</code>
     */
    public Builder setInventoryChanged(NfcInventoryChanged value) {
      copyOnWrite();
      instance.setInventoryChanged(value);
      return this;
      }
    /**
     * <pre>
     * The NFC tag inventory has changed.
     * </pre>
     *
     * <code>NfcInventoryChanged inventory_changed = 34;</code>
     */
    public Builder setInventoryChanged(
        NfcInventoryChanged.Builder builderForValue) {
      copyOnWrite();
      instance.setInventoryChanged(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The NFC tag inventory has changed.
     * </pre>
     *
     * <code>NfcInventoryChanged inventory_changed = 34;</code>
     */
    public Builder mergeInventoryChanged(NfcInventoryChanged value) {
      copyOnWrite();
      instance.mergeInventoryChanged(value);
      return this;
    }
    /**
     * <pre>
     * The NFC tag inventory has changed.
     * </pre>
     *
     * <code>NfcInventoryChanged inventory_changed = 34;</code>
     */
    public Builder clearInventoryChanged() {
      copyOnWrite();
      instance.clearInventoryChanged();
      return this;
    }

    /**
     * <pre>
     * NFC Transcieve
     * </pre>
     *
     * <code>NfcTranscieve transcieve = 35;</code>
     */
    @java.lang.Override
    public NfcTranscieve getTranscieve() {
      return instance.getTranscieve();
    }
    /**
     * <pre>
     * NFC Transcieve
     * </pre>
     *
     * <code>NfcTranscieve transcieve = 35;</code>
     */
    public Builder setTranscieve(NfcTranscieve value) {
      copyOnWrite();
      instance.setTranscieve(value);
      return this;
      }
    /**
     * <pre>
     * NFC Transcieve
     * </pre>
     *
     * <code>NfcTranscieve transcieve = 35;</code>
     */
    public Builder setTranscieve(
        NfcTranscieve.Builder builderForValue) {
      copyOnWrite();
      instance.setTranscieve(builderForValue);
      return this;
    }
    /**
     * <pre>
     * NFC Transcieve
     * </pre>
     *
     * <code>NfcTranscieve transcieve = 35;</code>
     */
    public Builder mergeTranscieve(NfcTranscieve value) {
      copyOnWrite();
      instance.mergeTranscieve(value);
      return this;
    }
    /**
     * <pre>
     * NFC Transcieve
     * </pre>
     *
     * <code>NfcTranscieve transcieve = 35;</code>
     */
    public Builder clearTranscieve() {
      copyOnWrite();
      instance.clearTranscieve();
      return this;
    }

    /**
     * <pre>
     * NFC Transcieve Result
     * </pre>
     *
     * <code>NfcTranscieveResult transcieve_result = 36;</code>
     */
    @java.lang.Override
    public NfcTranscieveResult getTranscieveResult() {
      return instance.getTranscieveResult();
    }
    /**
     * <pre>
     * NFC Transcieve Result
     * </pre>
     *
     * <code>NfcTranscieveResult transcieve_result = 36;</code>
     */
    public Builder setTranscieveResult(NfcTranscieveResult value) {
      copyOnWrite();
      instance.setTranscieveResult(value);
      return this;
      }
    /**
     * <pre>
     * NFC Transcieve Result
     * </pre>
     *
     * <code>NfcTranscieveResult transcieve_result = 36;</code>
     */
    public Builder setTranscieveResult(
        NfcTranscieveResult.Builder builderForValue) {
      copyOnWrite();
      instance.setTranscieveResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * NFC Transcieve Result
     * </pre>
     *
     * <code>NfcTranscieveResult transcieve_result = 36;</code>
     */
    public Builder mergeTranscieveResult(NfcTranscieveResult value) {
      copyOnWrite();
      instance.mergeTranscieveResult(value);
      return this;
    }
    /**
     * <pre>
     * NFC Transcieve Result
     * </pre>
     *
     * <code>NfcTranscieveResult transcieve_result = 36;</code>
     */
    public Builder clearTranscieveResult() {
      copyOnWrite();
      instance.clearTranscieveResult();
      return this;
    }

    /**
     * <pre>
     * Download File
     * </pre>
     *
     * <code>DownloadFile download_file = 37;</code>
     */
    @java.lang.Override
    public DownloadFile getDownloadFile() {
      return instance.getDownloadFile();
    }
    /**
     * <pre>
     * Download File
     * </pre>
     *
     * <code>DownloadFile download_file = 37;</code>
     */
    public Builder setDownloadFile(DownloadFile value) {
      copyOnWrite();
      instance.setDownloadFile(value);
      return this;
      }
    /**
     * <pre>
     * Download File
     * </pre>
     *
     * <code>DownloadFile download_file = 37;</code>
     */
    public Builder setDownloadFile(
        DownloadFile.Builder builderForValue) {
      copyOnWrite();
      instance.setDownloadFile(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Download File
     * </pre>
     *
     * <code>DownloadFile download_file = 37;</code>
     */
    public Builder mergeDownloadFile(DownloadFile value) {
      copyOnWrite();
      instance.mergeDownloadFile(value);
      return this;
    }
    /**
     * <pre>
     * Download File
     * </pre>
     *
     * <code>DownloadFile download_file = 37;</code>
     */
    public Builder clearDownloadFile() {
      copyOnWrite();
      instance.clearDownloadFile();
      return this;
    }

    /**
     * <pre>
     * Download File Result
     * </pre>
     *
     * <code>DownloadFileResult download_file_result = 38;</code>
     */
    @java.lang.Override
    public DownloadFileResult getDownloadFileResult() {
      return instance.getDownloadFileResult();
    }
    /**
     * <pre>
     * Download File Result
     * </pre>
     *
     * <code>DownloadFileResult download_file_result = 38;</code>
     */
    public Builder setDownloadFileResult(DownloadFileResult value) {
      copyOnWrite();
      instance.setDownloadFileResult(value);
      return this;
      }
    /**
     * <pre>
     * Download File Result
     * </pre>
     *
     * <code>DownloadFileResult download_file_result = 38;</code>
     */
    public Builder setDownloadFileResult(
        DownloadFileResult.Builder builderForValue) {
      copyOnWrite();
      instance.setDownloadFileResult(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Download File Result
     * </pre>
     *
     * <code>DownloadFileResult download_file_result = 38;</code>
     */
    public Builder mergeDownloadFileResult(DownloadFileResult value) {
      copyOnWrite();
      instance.mergeDownloadFileResult(value);
      return this;
    }
    /**
     * <pre>
     * Download File Result
     * </pre>
     *
     * <code>DownloadFileResult download_file_result = 38;</code>
     */
    public Builder clearDownloadFileResult() {
      copyOnWrite();
      instance.clearDownloadFileResult();
      return this;
    }
  }
  /**
   * Single entry point through which the lite runtime creates instances and builders, merges,
   * parses and fetches the parser. Each MethodToInvoke value selects one branch.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Protocol();
      }
      // Returns a non-null value without any checks, so every instance counts as initialized.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Nothing to freeze: the fields are an int and a reference to an immutable member message,
      // with no repeated or map fields.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // The visitor decides what kind of pass this is. Only the merge visitor also adopts other's
      // case number, at the end of this branch.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Protocol other = (Protocol) arg1;
        // Non-zero counts as present, the same test writeTo uses. Under a merge, a zero id in
        // other leaves this instance's id unchanged.
        procedureId_ = visitor.visitInt(
            procedureId_ != 0,
            procedureId_,
            other.procedureId_ != 0,
            other.procedureId_);
        // Dispatch is on other's member. The boolean tells the visitor whether this side holds the
        // same member, so a merge can combine the two values instead of replacing one with the
        // other.
        switch (other.getMessageCase()) {
          case CAPTURE:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 1, message_,
                other.message_);
            break;
          case CAPTURE_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 2, message_,
                other.message_);
            break;
          case GET_PROPERTIES:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 3, message_,
                other.message_);
            break;
          case GET_PROPERTIES_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 4, message_,
                other.message_);
            break;
          case SET_PROPERTIES:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 5, message_,
                other.message_);
            break;
          case SET_PROPERTIES_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 6, message_,
                other.message_);
            break;
          case UPLOAD_SOFTWARE_UPDATE:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 7, message_,
                other.message_);
            break;
          case UPLOAD_SOFTWARE_UPDATE_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 8, message_,
                other.message_);
            break;
          case APPLY_SOFTWARE_UPDATE:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 9, message_,
                other.message_);
            break;
          case APPLY_SOFTWARE_UPDATE_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 10, message_,
                other.message_);
            break;
          case NOTIFICATION:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 11, message_,
                other.message_);
            break;
          case CAPTURE_ABORT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 12, message_,
                other.message_);
            break;
          case SET_POWER_LEVEL:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 13, message_,
                other.message_);
            break;
          case SET_POWER_LEVEL_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 14, message_,
                other.message_);
            break;
          case GET_LOGS:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 16, message_,
                other.message_);
            break;
          case GET_LOGS_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 17, message_,
                other.message_);
            break;
          case HARDWARE_CHECK:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 18, message_,
                other.message_);
            break;
          case HARDWARE_CHECK_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 19, message_,
                other.message_);
            break;
          case SET_CALIBRATION:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 20, message_,
                other.message_);
            break;
          case SET_CALIBRATION_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 21, message_,
                other.message_);
            break;
          case SHOW_ANIMATION:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 24, message_,
                other.message_);
            break;
          case DUMP_REGISTERS:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 25, message_,
                other.message_);
            break;
          case DUMP_REGISTERS_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 26, message_,
                other.message_);
            break;
          case INITIALIZE_EEPROM:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 27, message_,
                other.message_);
            break;
          case REPLACE_FILE:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 28, message_,
                other.message_);
            break;
          case REPLACE_FILE_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 29, message_,
                other.message_);
            break;
          case REBOOT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 30, message_,
                other.message_);
            break;
          case SUSPEND:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 31, message_,
                other.message_);
            break;
          case START_SCANNING:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 32, message_,
                other.message_);
            break;
          case STOP_SCANNING:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 33, message_,
                other.message_);
            break;
          case INVENTORY_CHANGED:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 34, message_,
                other.message_);
            break;
          case TRANSCIEVE:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 35, message_,
                other.message_);
            break;
          case TRANSCIEVE_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 36, message_,
                other.message_);
            break;
          case DOWNLOAD_FILE:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 37, message_,
                other.message_);
            break;
          case DOWNLOAD_FILE_RESULT:
            message_ = visitor.visitOneofMessage(
                messageCase_ == 38, message_,
                other.message_);
            break;
          // Other has no member. The flag reports whether this side has one, and a merge keeps
          // this side's member as it is.
          case MESSAGE_NOT_SET: {
            visitor.visitOneofNotSet(messageCase_ != 0);
            break;
          }
        }
        // message_ already holds the visited value, so copying the case number keeps the pair
        // consistent. An empty other leaves this side's case unchanged.
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          if (other.messageCase_ != 0) {
            messageCase_ = other.messageCase_;
          }
        }
        return this;
      }
      // Reads tags until end of input or an end-group tag. Each tag is the field number times 8
      // plus the wire type. Every oneof member is length-delimited (wire type 2), and procedure_id
      // is a varint (wire type 0), so each case label below is a computed value.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, and case 0 turns that into the loop exit.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Field 1, wire type 2: 1 × 8 + 2 = 10.
              case 10: {
                Capture.Builder subBuilder = null;
                // A repeated occurrence of field 1 merges into the Capture already held rather
                // than replacing it. If a different member was active, it is dropped, because
                // message_ is overwritten below.
                if (messageCase_ == 1) {
                  subBuilder = ((Capture) message_).toBuilder();
                }
                message_ =
                    input.readMessage(Capture.parser(), extensionRegistry);
                // Only set when the same member was already present. The earlier value goes first,
                // so fields from the later occurrence win.
                if (subBuilder != null) {
                  subBuilder.mergeFrom((Capture) message_);
                  // buildPartial skips the required-field check, so a partial member from the
                  // stream does not abort the parse.
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 1;
                break;
              }
              // Field 2: 2 × 8 + 2 = 18. A repeat merges into an existing CaptureResult.
              case 18: {
                CaptureResult.Builder subBuilder = null;
                if (messageCase_ == 2) {
                  subBuilder = ((CaptureResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(CaptureResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((CaptureResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 2;
                break;
              }
              // Field 3: 3 × 8 + 2 = 26.
              case 26: {
                GetProperties.Builder subBuilder = null;
                if (messageCase_ == 3) {
                  subBuilder = ((GetProperties) message_).toBuilder();
                }
                message_ =
                    input.readMessage(GetProperties.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((GetProperties) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 3;
                break;
              }
              // Field 4: 4 × 8 + 2 = 34.
              case 34: {
                GetPropertiesResult.Builder subBuilder = null;
                if (messageCase_ == 4) {
                  subBuilder = ((GetPropertiesResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(GetPropertiesResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((GetPropertiesResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 4;
                break;
              }
              // Field 5: 5 × 8 + 2 = 42.
              case 42: {
                SetProperties.Builder subBuilder = null;
                if (messageCase_ == 5) {
                  subBuilder = ((SetProperties) message_).toBuilder();
                }
                message_ =
                    input.readMessage(SetProperties.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((SetProperties) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 5;
                break;
              }
              // Field 6: 6 × 8 + 2 = 50.
              case 50: {
                SetPropertiesResult.Builder subBuilder = null;
                if (messageCase_ == 6) {
                  subBuilder = ((SetPropertiesResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(SetPropertiesResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((SetPropertiesResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 6;
                break;
              }
              // Field 7: 7 × 8 + 2 = 58.
              case 58: {
                UploadSoftwareUpdate.Builder subBuilder = null;
                if (messageCase_ == 7) {
                  subBuilder = ((UploadSoftwareUpdate) message_).toBuilder();
                }
                message_ =
                    input.readMessage(UploadSoftwareUpdate.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((UploadSoftwareUpdate) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 7;
                break;
              }
              // Field 8: 8 × 8 + 2 = 66.
              case 66: {
                UploadSoftwareUpdateResult.Builder subBuilder = null;
                if (messageCase_ == 8) {
                  subBuilder = ((UploadSoftwareUpdateResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(UploadSoftwareUpdateResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((UploadSoftwareUpdateResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 8;
                break;
              }
              // Field 9: 9 × 8 + 2 = 74.
              case 74: {
                ApplySoftwareUpdate.Builder subBuilder = null;
                if (messageCase_ == 9) {
                  subBuilder = ((ApplySoftwareUpdate) message_).toBuilder();
                }
                message_ =
                    input.readMessage(ApplySoftwareUpdate.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ApplySoftwareUpdate) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 9;
                break;
              }
              // Field 10: 10 × 8 + 2 = 82.
              case 82: {
                ApplySoftwareUpdateResult.Builder subBuilder = null;
                if (messageCase_ == 10) {
                  subBuilder = ((ApplySoftwareUpdateResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(ApplySoftwareUpdateResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ApplySoftwareUpdateResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 10;
                break;
              }
              // Field 11: 11 × 8 + 2 = 90.
              case 90: {
                Notification.Builder subBuilder = null;
                if (messageCase_ == 11) {
                  subBuilder = ((Notification) message_).toBuilder();
                }
                message_ =
                    input.readMessage(Notification.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((Notification) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 11;
                break;
              }
              // Field 12: 12 × 8 + 2 = 98.
              case 98: {
                CaptureAbort.Builder subBuilder = null;
                if (messageCase_ == 12) {
                  subBuilder = ((CaptureAbort) message_).toBuilder();
                }
                message_ =
                    input.readMessage(CaptureAbort.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((CaptureAbort) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 12;
                break;
              }
              // Field 13: 13 × 8 + 2 = 106.
              case 106: {
                SetPowerLevel.Builder subBuilder = null;
                if (messageCase_ == 13) {
                  subBuilder = ((SetPowerLevel) message_).toBuilder();
                }
                message_ =
                    input.readMessage(SetPowerLevel.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((SetPowerLevel) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 13;
                break;
              }
              // Field 14: 14 × 8 + 2 = 114.
              case 114: {
                SetPowerLevelResult.Builder subBuilder = null;
                if (messageCase_ == 14) {
                  subBuilder = ((SetPowerLevelResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(SetPowerLevelResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((SetPowerLevelResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 14;
                break;
              }
              // Field 15 as a varint: 15 × 8 + 0 = 120. A repeated occurrence overwrites the
              // earlier value, and this field never touches the oneof.
              case 120: {

                procedureId_ = input.readUInt32();
                break;
              }
              // Field 16: 16 × 8 + 2 = 130.
              case 130: {
                GetLogs.Builder subBuilder = null;
                if (messageCase_ == 16) {
                  subBuilder = ((GetLogs) message_).toBuilder();
                }
                message_ =
                    input.readMessage(GetLogs.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((GetLogs) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 16;
                break;
              }
              // Field 17: 17 × 8 + 2 = 138.
              case 138: {
                GetLogsResult.Builder subBuilder = null;
                if (messageCase_ == 17) {
                  subBuilder = ((GetLogsResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(GetLogsResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((GetLogsResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 17;
                break;
              }
              // Field 18: 18 × 8 + 2 = 146.
              case 146: {
                HardwareCheck.Builder subBuilder = null;
                if (messageCase_ == 18) {
                  subBuilder = ((HardwareCheck) message_).toBuilder();
                }
                message_ =
                    input.readMessage(HardwareCheck.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((HardwareCheck) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 18;
                break;
              }
              // Field 19: 19 × 8 + 2 = 154.
              case 154: {
                HardwareCheckResult.Builder subBuilder = null;
                if (messageCase_ == 19) {
                  subBuilder = ((HardwareCheckResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(HardwareCheckResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((HardwareCheckResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 19;
                break;
              }
              // Field 20: 20 × 8 + 2 = 162.
              case 162: {
                SetCalibration.Builder subBuilder = null;
                if (messageCase_ == 20) {
                  subBuilder = ((SetCalibration) message_).toBuilder();
                }
                message_ =
                    input.readMessage(SetCalibration.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((SetCalibration) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 20;
                break;
              }
              // Field 21: 21 × 8 + 2 = 170.
              case 170: {
                SetCalibrationResult.Builder subBuilder = null;
                if (messageCase_ == 21) {
                  subBuilder = ((SetCalibrationResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(SetCalibrationResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((SetCalibrationResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 21;
                break;
              }
              // Field 24: 24 × 8 + 2 = 194.
              case 194: {
                ShowAnimation.Builder subBuilder = null;
                if (messageCase_ == 24) {
                  subBuilder = ((ShowAnimation) message_).toBuilder();
                }
                message_ =
                    input.readMessage(ShowAnimation.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ShowAnimation) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 24;
                break;
              }
              // Field 25: 25 × 8 + 2 = 202.
              case 202: {
                DumpRegisters.Builder subBuilder = null;
                if (messageCase_ == 25) {
                  subBuilder = ((DumpRegisters) message_).toBuilder();
                }
                message_ =
                    input.readMessage(DumpRegisters.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((DumpRegisters) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 25;
                break;
              }
              // Field 26: 26 × 8 + 2 = 210.
              case 210: {
                DumpRegistersResult.Builder subBuilder = null;
                if (messageCase_ == 26) {
                  subBuilder = ((DumpRegistersResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(DumpRegistersResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((DumpRegistersResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 26;
                break;
              }
              // Field 27: 27 × 8 + 2 = 218.
              case 218: {
                InitializeEeprom.Builder subBuilder = null;
                if (messageCase_ == 27) {
                  subBuilder = ((InitializeEeprom) message_).toBuilder();
                }
                message_ =
                    input.readMessage(InitializeEeprom.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((InitializeEeprom) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 27;
                break;
              }
              // Field 28: 28 × 8 + 2 = 226.
              case 226: {
                ReplaceFile.Builder subBuilder = null;
                if (messageCase_ == 28) {
                  subBuilder = ((ReplaceFile) message_).toBuilder();
                }
                message_ =
                    input.readMessage(ReplaceFile.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ReplaceFile) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 28;
                break;
              }
              // Field 29: 29 × 8 + 2 = 234.
              case 234: {
                ReplaceFileResult.Builder subBuilder = null;
                if (messageCase_ == 29) {
                  subBuilder = ((ReplaceFileResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(ReplaceFileResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ReplaceFileResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 29;
                break;
              }
              // Field 30: 30 × 8 + 2 = 242.
              case 242: {
                Reboot.Builder subBuilder = null;
                if (messageCase_ == 30) {
                  subBuilder = ((Reboot) message_).toBuilder();
                }
                message_ =
                    input.readMessage(Reboot.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((Reboot) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 30;
                break;
              }
              // Field 31: 31 × 8 + 2 = 250.
              case 250: {
                Suspend.Builder subBuilder = null;
                if (messageCase_ == 31) {
                  subBuilder = ((Suspend) message_).toBuilder();
                }
                message_ =
                    input.readMessage(Suspend.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((Suspend) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 31;
                break;
              }
              // Field 32: 32 × 8 + 2 = 258.
              case 258: {
                NfcStartScanning.Builder subBuilder = null;
                if (messageCase_ == 32) {
                  subBuilder = ((NfcStartScanning) message_).toBuilder();
                }
                message_ =
                    input.readMessage(NfcStartScanning.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((NfcStartScanning) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 32;
                break;
              }
              // Field 33: 33 × 8 + 2 = 266.
              case 266: {
                NfcStopScanning.Builder subBuilder = null;
                if (messageCase_ == 33) {
                  subBuilder = ((NfcStopScanning) message_).toBuilder();
                }
                message_ =
                    input.readMessage(NfcStopScanning.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((NfcStopScanning) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 33;
                break;
              }
              // Field 34: 34 × 8 + 2 = 274.
              case 274: {
                NfcInventoryChanged.Builder subBuilder = null;
                if (messageCase_ == 34) {
                  subBuilder = ((NfcInventoryChanged) message_).toBuilder();
                }
                message_ =
                    input.readMessage(NfcInventoryChanged.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((NfcInventoryChanged) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 34;
                break;
              }
              // Field 35: 35 × 8 + 2 = 282.
              case 282: {
                NfcTranscieve.Builder subBuilder = null;
                if (messageCase_ == 35) {
                  subBuilder = ((NfcTranscieve) message_).toBuilder();
                }
                message_ =
                    input.readMessage(NfcTranscieve.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((NfcTranscieve) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 35;
                break;
              }
              // Field 36: 36 × 8 + 2 = 290.
              case 290: {
                NfcTranscieveResult.Builder subBuilder = null;
                if (messageCase_ == 36) {
                  subBuilder = ((NfcTranscieveResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(NfcTranscieveResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((NfcTranscieveResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 36;
                break;
              }
              // Field 37: 37 × 8 + 2 = 298.
              case 298: {
                DownloadFile.Builder subBuilder = null;
                if (messageCase_ == 37) {
                  subBuilder = ((DownloadFile) message_).toBuilder();
                }
                message_ =
                    input.readMessage(DownloadFile.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((DownloadFile) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 37;
                break;
              }
              // Field 38: 38 × 8 + 2 = 306.
              case 306: {
                DownloadFileResult.Builder subBuilder = null;
                if (messageCase_ == 38) {
                  subBuilder = ((DownloadFileResult) message_).toBuilder();
                }
                message_ =
                    input.readMessage(DownloadFileResult.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((DownloadFileResult) message_);
                  message_ = subBuilder.buildPartial();
                }
                messageCase_ = 38;
                break;
              }
              // Unknown fields are skipped and not kept. This includes a known field number sent
              // with an unexpected wire type, such as field 1 as a varint (tag 8). skipField
              // returns false only for an end-group tag, which ends parsing.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // setUnfinishedMessage attaches this partly filled instance to the error. The
          // RuntimeException wrapper carries it out of dynamicMethod, which declares no checked
          // exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures are first turned into InvalidProtocolBufferException, so the
          // wrapped cause is always of that one type.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Parsing falls through to here. The parsed data lives in this instance, and the value
        // returned is the default instance, not the parsed message.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also sees
        // a fully built parser, and the lock ensures only one is created.
        if (PARSER == null) {    synchronized (Protocol.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value without a branch above ends here.
    throw new UnsupportedOperationException();
  }


  /**
   * Built once when the class loads. It is the prototype that builders copy from and that parsers
   * start from.
   */
  private static final Protocol DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Protocol();
    // Must run before the instance is shared. Builders start from it and only copy on their first
    // change, so it must never be altered.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Protocol getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily by the GET_PARSER branch. volatile is what makes the double-checked lock there
   * correct.
   */
  private static volatile com.google.protobuf.Parser<Protocol> PARSER;

  /**
   * Goes through GET_PARSER, so the first call creates the shared parser.
   */
  public static com.google.protobuf.Parser<Protocol> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
