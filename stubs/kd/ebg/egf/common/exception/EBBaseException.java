// Stand-in for the host platform's class.
package kd.ebg.egf.common.exception;

public class EBBaseException extends RuntimeException {
    public EBBaseException(String message) {
        super(message);
    }
}
