// Stand-in for the host platform's class.
package kd.ebg.egf.common.exception;

public class EBServiceException extends EBBaseException {
    public EBServiceException(String message) {
        super(message);
    }
}
