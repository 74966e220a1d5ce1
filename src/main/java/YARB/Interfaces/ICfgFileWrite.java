package YARB.Interfaces;

public interface ICfgFileWrite
{
    //този поток може да записва файл с конфигурация

    public class ECfgFileWriteError extends Exception
    {
        public ECfgFileWriteError(String description)
        {
            super(description);
        }
    }
    //описание и изключения за грешки. Тя се отпраща, когато се касае за грешка
    //при работа с базовата структура, а не с данните

    public void Open(String FileName);
    /**
     * Only Close declares a write error, so a failed save shows up when closing, not when opening.
     */
    public void Close() throws ECfgFileWriteError;

    public IConfigurationWriter getWriter();
    //разрешава достъпа до сами данните на файла, които той записва
}
