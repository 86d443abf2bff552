package org.ralratia

/**
 * An RGB invoice, parsed from its string.
 */
interface InvoiceInterface {
    fun invoiceData(): InvoiceData

    fun invoiceString(): String

    companion object
}
