package com.huawei.fi.rtdinference.example;

import com.huawei.fi.rtdinference.excute.InferenceClientService;
import com.huawei.fi.rtdinference.manager.InferenceManager;
import com.huawei.fi.rtdinference.types.InferenceRequest;
import com.huawei.fi.stubs.ModelServer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Scores the arguments given as name=number pairs on the command line with two model endpoints of the
 * stand-in model server and one URL where nothing listens, then prints the response.
 */
public class InferenceExample {
    public static void main(String[] args) throws Exception {
        Map<String, Object> arguments = new LinkedHashMap<>();
        for (String arg : args.length > 0 ? args : new String[] {"amount=120.5", "count=3"}) {
            String[] pair = arg.split("=", 2);
            arguments.put(pair[0], Double.valueOf(pair[1]));
        }
        try (ModelServer fraud = new ModelServer(0, 0.5); ModelServer churn = new ModelServer(0, 2)) {
            Map<String, String> vars = new LinkedHashMap<>();
            vars.put("fraudScore", fraud.url("/fraud"));
            vars.put("churnScore", churn.url("/churn"));
            vars.put("offline", "http://127.0.0.1:1/none");

            InferenceManager.getInstance().initConnectPool(20, 10, 30);
            System.out.println(InferenceClientService.INSTANCE.createNativeClient(2000)
                    .execute(new InferenceRequest("example-1", arguments, null, vars)));
            InferenceManager.getInstance().destoryConnectPool();
        }
    }
}
