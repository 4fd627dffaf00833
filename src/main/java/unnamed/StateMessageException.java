package unnamed;

/**
 * An exception that carries only a message.
 */
public final class StateMessageException extends IllegalStateException {
   /**
    * getMessage returns this field; the superclass message is never set.
    */
   public final String message;
   public StateMessageException(String s) {
      message = s;
   }

   @Override
   public final String getMessage() {
      return message;
   }
}
