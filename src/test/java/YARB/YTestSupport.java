package YARB;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Finds components in windows and answers the modal dialogs the program opens. */
public class YTestSupport
{
    /** All components of the given type under root, in tree order. */
    public static <T> List<T> findAll(Component root, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root))
            found.add(type.cast(root));
        if (root instanceof Container)
            for (Component c : ((Container)root).getComponents())
                found.addAll(findAll(c, type));
        return found;
    }

    public static <T> T find(Component root, Class<T> type)
    {
        List<T> found = findAll(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    public static void click(Container root, String text)
    {
        for (AbstractButton b : findAll(root, AbstractButton.class))
            if (text.equals(b.getText()))
            {
                b.doClick();
                return;
            }
        throw new AssertionError("No button " + text);
    }

    /**
     * Waits in the background for the next modal dialog to show and runs the action on it in the
     * event thread. Call it before the call that opens the dialog.
     */
    public static Thread answer(final Consumer<Dialog> action)
    {
        Thread t = new Thread(() -> {
            try
            {
                for (int i = 0; i < 400; i++)
                {
                    Thread.sleep(25);
                    for (Window w : Window.getWindows())
                        if (w instanceof Dialog && w.isShowing() && ((Dialog)w).isModal())
                        {
                            SwingUtilities.invokeAndWait(() -> action.accept((Dialog)w));
                            return;
                        }
                }
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        t.start();
        return t;
    }

    /** Answers a file chooser with the given path. */
    public static Thread chooseFile(final String path)
    {
        return answer(d -> {
            JFileChooser fc = find(d, JFileChooser.class);
            fc.setSelectedFile(new java.io.File(path));
            fc.approveSelection();
        });
    }

    /** Closes the next message box and keeps its text in message[0]. */
    public static Thread readMessage(final String[] message)
    {
        return answer(d -> {
            message[0] = String.valueOf(find(d, JOptionPane.class).getMessage());
            click(d, "OK");
        });
    }
}
