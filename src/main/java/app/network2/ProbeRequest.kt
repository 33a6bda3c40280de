/*
 * Sends one IR code to the device as a SOAP X_SendIRCC action, with the session cookie, through
 * service.sendCommand.
 */
package app.network2

import retrofit2.Response
import solmenia.app.tvremote.api.sony.SonyService

class ProbeRequest(
    private val cookie: String,
    private val irCode: String,
    private val service: SonyService
) {
    suspend fun execute(): Response<String> {
        val headers = mapOf(
            "Content-Type" to "text/xml; charset=UTF-8",
            "SOAPACTION" to "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"",
            "Cookie" to cookie
        )
        // irCode is placed inside IRCCCode without XML escaping.
        val body = """<?xml version="1.0"?><s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/"><s:Body><u:X_SendIRCC xmlns:u="urn:schemas-sony-com:service:IRCC:1"><IRCCCode>$irCode</IRCCCode></u:X_SendIRCC></s:Body></s:Envelope>"""
        return service.sendCommand(headers, body)
    }
}
