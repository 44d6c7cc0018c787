/*
 * Names the phase carried by RecorderState: idle, starting, recording or stopping.
 */
package unnamed

enum class RecorderPhase { IDLE, STARTING, RECORDING, STOPPING }
