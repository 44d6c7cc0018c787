package unnamed

/** The microphone input a session asks for. */
enum class AudioSource { DEFAULT, PHONE_MIC, BLUETOOTH_HEADSET }
