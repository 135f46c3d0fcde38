/*
 * Declares read access to an integer procedure id and to many message kinds, each returned as its
 * own type, plus a Protocol.MessageCase. NfcTranscieve and NfcTranscieveResult, shown above, are
 * among those kinds.
 */
package com.caldatra.mx.android.sdk.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtocolOrBuilder extends
        MessageLiteOrBuilder {

    int getProcedureId();

    Capture getCapture();

    CaptureResult getCaptureResult();

    GetProperties getGetProperties();

    GetPropertiesResult getGetPropertiesResult();

    SetProperties getSetProperties();

    SetPropertiesResult getSetPropertiesResult();

    UploadSoftwareUpdate getUploadSoftwareUpdate();

    UploadSoftwareUpdateResult getUploadSoftwareUpdateResult();

    ApplySoftwareUpdate getApplySoftwareUpdate();

    ApplySoftwareUpdateResult getApplySoftwareUpdateResult();

    Notification getNotification();

    CaptureAbort getCaptureAbort();

    SetPowerLevel getSetPowerLevel();

    SetPowerLevelResult getSetPowerLevelResult();

    GetLogs getGetLogs();

    GetLogsResult getGetLogsResult();

    HardwareCheck getHardwareCheck();

    HardwareCheckResult getHardwareCheckResult();

    SetCalibration getSetCalibration();

    SetCalibrationResult getSetCalibrationResult();

    ShowAnimation getShowAnimation();

    DumpRegisters getDumpRegisters();

    DumpRegistersResult getDumpRegistersResult();

    InitializeEeprom getInitializeEeprom();

    ReplaceFile getReplaceFile();

    ReplaceFileResult getReplaceFileResult();

    Reboot getReboot();

    Suspend getSuspend();

    /**
     * Getter names do not always match the type names: getStartScanning returns NfcStartScanning
     * and getTranscieve returns NfcTranscieve.
     */
    NfcStartScanning getStartScanning();

    NfcStopScanning getStopScanning();

    NfcInventoryChanged getInventoryChanged();

    NfcTranscieve getTranscieve();

    NfcTranscieveResult getTranscieveResult();

    DownloadFile getDownloadFile();

    DownloadFileResult getDownloadFileResult();

    /**
     * Returns a Protocol.MessageCase value next to the message getters.
     */
    public Protocol.MessageCase getMessageCase();
}
