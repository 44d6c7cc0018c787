package unnamed

class RequestStepCoroutine(
    val request: DelayUnit,
    val handler: suspend (RequestPayload) -> Unit,
) {
    // Both arguments are ignored; only the request's current payload is handed on.
    suspend operator fun invoke(scope: Any?, position: Any?) {
        // This throws ClassCastException if the request's value is not a RequestPayload.
        handler(request.value as RequestPayload)
    }
}
