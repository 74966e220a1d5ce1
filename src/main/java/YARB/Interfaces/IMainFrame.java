package YARB.Interfaces;

import java.awt.Point;

import javax.swing.JInternalFrame;

/**
 * Host window that the navigator and viewers add their internal frames to.
 */
public interface IMainFrame
{
    //Добавя нов вътрешен прозорец
    public void AddFrame(JInternalFrame NewFrame);
    //дава новата точка, от която нова под-форма трябва да бъде изработена
    public Point GetNextCreationPoint();
}
