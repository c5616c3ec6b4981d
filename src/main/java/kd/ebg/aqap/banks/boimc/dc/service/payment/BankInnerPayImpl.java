package kd.ebg.aqap.banks.boimc.dc.service.payment;

/**
 * The payment implementation for same-bank payments.
 */
public class BankInnerPayImpl {
}
