package Code;
public class Config { public String RegistrationFullName = "", RegistrationKey = "", LastFileName = "", BadReason = ""; public void Load() { } public void Save() { } public void CheckVersion() { } public boolean IsRegistered() { return false; } }
