package YARB.Interfaces;

/**
 * Reports errors in the file's base structure through ECfgFileReadError, not errors in the data
 * itself.
 */
public interface ICfgFileRead
{
    //този поток може да чете файл с предварително записана конфигурация
    public class ECfgFileReadError extends Exception
    {
        public ECfgFileReadError(String description)
        {
            super(description);
        }
    }
    //описание и изключения за грешки. Тя се отпраща, когато се касае за грешка
    //при работа с базовата структура, а не с данните

    public void Open(String FileName) throws ECfgFileReadError;
    /**
     * Close declares no exception, so only Open reports structure errors to the caller.
     */
    public void Close();

    public IConfigurationReader getReader();
    //разрешава достъпа до сами данните на файла, които той прочита
}
