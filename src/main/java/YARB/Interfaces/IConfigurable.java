package YARB.Interfaces;

import javax.swing.JFrame;

//само този интерфейс се изисква, за да може клас да се записва и зарежда настойките му
public interface IConfigurable
{
    //записва данните
    public boolean SaveConfiguration(IConfigurationWriter Cfg) throws IConfigurationWriter.ECfgWriterError;
    //зарежда всичко, което е записано от SaveConfiguration
    public boolean LoadConfiguration(IConfigurationReader Cfg) throws IConfigurationReader.ECfgReaderError;

    //Показва на системата, дали целеят клас може да бъде настройван
    public boolean IsConfigurable();
    //показва диалоговият прозорец, ако се създаде такъв, за настройването на класа
    //Това се налага, за да може обекта едновременно да позволява и ръчна и автоматична настройка
    //а пък IsConfigurable не позволява насйтроика. Чрез тази функция, ако IsConfigurable е true
    //може да се използва настройка и ръчно и автоматично чрез този диалогов прозорец
    public boolean ShowConfigurationDialog(JFrame ParentFrame);

    //Следните две функции са правени, само за да могат да бъдат вкаране в списъчен контрол
    public void setName(String Title);
    /**
     * The reader's getters take no key, so LoadConfiguration must read values back in exactly the
     * order SaveConfiguration wrote them.
     */
    public String getName();

}
