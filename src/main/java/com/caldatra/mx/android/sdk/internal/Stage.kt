package com.caldatra.mx.android.sdk.internal

/**
 * Current stage of the process
 */
enum class Stage {
    /**
     * Es wurde ein neuer NFC Tag gefunden.
     */
    NFC_TAG_DISCOVERED,

    /**
     * Legitimierung eines Tags.
     */
    AUTHORIZATION,

    /**
     * Initialisiere die Session.
     */
    INITIALISATION,

    /**
     * Die Ausweisdaten werden ausgelesen und übertragen.
     */
    DISCOVERING,

    /**
     * Die Ausweisdaten wurden ausgelesen und übertragen.
     */
    DATA_READ,

    /**
     * Ausweis ist erledigt.
     */
    FINISH

}
