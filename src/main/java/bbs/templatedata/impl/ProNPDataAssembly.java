package bbs.templatedata.impl;

import java.util.Map;

import org.hibernate.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProNPDataAssembly extends AbstractDataAssembly {
    private Logger logger = LoggerFactory.getLogger(ProNPDataAssembly.class.getName());

    
    public ProNPDataAssembly() {
    }

    @Override
    public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception {
        return super.getMonitoringReport(argSession, arcParms);
    }
}
