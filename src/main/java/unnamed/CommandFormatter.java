/*
 * Turns one EditCommand into one line of a diagnostic list: a three-character prefix, " > " for
 * the command that failed and three spaces otherwise, then the command's text. Commit and
 * composing commands show only their text length and cursor position, the other known command
 * types use their own toString, and an unknown subclass shows its simple class name.
 */
package unnamed;

import androidx.compose.ui.text.input.BackspaceCommand;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.MoveCursorCommand;
import androidx.compose.ui.text.input.SetComposingRegionCommand;
import androidx.compose.ui.text.input.SetComposingTextCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;

import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group; kind 11: EditProcessor's batch error line of one command, the failed one marked
 * " > "; typed text is logged by length only (EditProcessor.toStringForLog).
 */
public final class CommandFormatter implements Function1 {
    public final int kind;
    public final EditCommand failedCommand;
    public final DualHolder processor;

    public CommandFormatter(int kind, EditCommand failedCommand, DualHolder processor) {
        this.kind = kind;
        this.failedCommand = failedCommand;
        this.processor = processor;
    }

    @Override
    public Object invoke(Object value) {
        EditCommand command = (EditCommand) value;
        String text;
        // Committing "hello" with cursor 1 gives CommitTextCommand(text.length=5,
        // newCursorPosition=1).
        if (command instanceof CommitTextCommand) {
            CommitTextCommand commit = (CommitTextCommand) command;
            text = "CommitTextCommand(text.length=" + commit.getText().length() + ", newCursorPosition=" + commit.getNewCursorPosition() + ')';
        } else if (command instanceof SetComposingTextCommand) {
            SetComposingTextCommand composing = (SetComposingTextCommand) command;
            text = "SetComposingTextCommand(text.length=" + composing.getText().length() + ", newCursorPosition=" + composing.getNewCursorPosition() + ')';
        } else if (command instanceof SetComposingRegionCommand || command instanceof DeleteSurroundingTextCommand
                || command instanceof DeleteSurroundingTextInCodePointsCommand || command instanceof SetSelectionCommand
                || command instanceof FinishComposingTextCommand || command instanceof BackspaceCommand
                || command instanceof MoveCursorCommand || command instanceof DeleteAllCommand) {
            // Listing these types keeps them on their own toString rather than falling into the
            // unknown case.
            text = command.toString();
        } else {
            String name = command.getClass().getSimpleName();
            // getSimpleName is empty for an anonymous class, so such a command gets a fixed
            // placeholder instead of a blank name.
            text = "Unknown EditCommand: " + (name.isEmpty() ? "{anonymous EditCommand}" : name);
        }
        // The failed command is matched by identity, not equals, so an equal command elsewhere in
        // the batch is not marked; the fixed-width prefix keeps lines aligned.
        return (failedCommand == command ? " > " : "   ") + text;
    }
}
